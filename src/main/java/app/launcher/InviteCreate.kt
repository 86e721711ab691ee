/*
 * Creates an invitation for a license by sending an authenticated POST to invite/create with the
 * license's fetched token, returning the invitation from the decoded response and rethrowing any
 * server connection failure as InviteCreateException.
 */
package app.launcher

import dralalio.launcher.backend.invite.model.CreatedInvitation
import dralalio.launcher.invite.InviteCreateException
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException

suspend fun InviteApi.createInvite(license: ProLicense2) = run {
    val request = buildRequest {
        addAuth(true)
        path("invite")
        path("create")
    }
    // The token is fetched outside the try block, so failures while fetching it propagate
    // unwrapped.
    val token = tokenFetcher.fetchToken(license)
    try {
        client.send(
            request.toUploadRequest(
                method = "POST",
                body = StringRequestBody(),
            ) {
                setAuth(token)
            },
            CreatedInvitation.serializer(),
        ).invitation
    } catch (e: ServerConnectionException) {
        if (e is HttpException && e.statusCode == 403) {
            throw InviteCreateException(e)
        } else {
            throw InviteCreateException(e)
        }
    }
}
