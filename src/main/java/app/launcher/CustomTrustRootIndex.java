/*
 * Finds the trusted certificate that issued and signed a given certificate by reflectively calling
 * a lookup method on an X509TrustManager. findByIssuerAndSignature invokes the stored Method on
 * the stored trust manager and unwraps the returned TrustAnchor's certificate; equality and
 * hashing combine both fields.
 */
package app.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

public final class CustomTrustRootIndex implements TrustRootIndex {

	public CustomTrustRootIndex(X509TrustManager trustManager, Method method) {
		this.trustManager = trustManager;
		this.findByIssuerAndSignatureMethod = method;
	}

	public final X509TrustManager trustManager;

	public final Method findByIssuerAndSignatureMethod;

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof CustomTrustRootIndex)) {
			return false;
		}
		final CustomTrustRootIndex data = (CustomTrustRootIndex) other;
		return !Intrinsics.areEqual(this.trustManager, data.trustManager) || !Intrinsics.areEqual(this.findByIssuerAndSignatureMethod, data.findByIssuerAndSignatureMethod) ? false : true;
	}

	@Override
	public final int hashCode() {
		return this.trustManager.hashCode() * 31 + this.findByIssuerAndSignatureMethod.hashCode();
	}

	@Override
	public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
		try {
			// The reflected method must take the certificate and return a TrustAnchor, because the
			// result is cast without a check.
			final Object invoke = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, certificate);
			return ((TrustAnchor) invoke).getTrustedCert();
		} catch (IllegalAccessException ex) {
			// An inaccessible method is treated as an impossible state and surfaces as an
			// unchecked AssertionError.
			throw new AssertionError("unable to get issues and signature", ex);
		} catch (InvocationTargetException ex2) {
			// no trust anchor matches the certificate
			return null;
		}
	}

	@Override
	public final String toString() {
		return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ")";
	}
}
