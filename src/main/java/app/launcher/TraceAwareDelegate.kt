/*
 * Runs a caller's block inside a database transaction on the holder's database and commits it,
 * closing the runner on every path. It also runs a block against a context prepared from a query
 * string and always reports completion to TraceSession. The holder also serves directly as the
 * statement provider.
 */
package app.launcher

class TraceAwareDelegate(private val holder: ViewHolderWrapper) : TraceDelegate, StatementHolder {

    override suspend fun runWithContext(mode: TransactionMode, block: Function2<Any?, Any?, Any?>): Any? = dispatchAndRun(mode, block)

    override fun statementProvider(): StatementProvider = holder

    private suspend fun dispatchAndRun(mode: TransactionMode, block: Function2<Any?, Any?, Any?>): Any? {
        val runner: AndroidTransactionRunner = holder.database
        runner.isActive
        // The mode is picked by ordinal: 0 begins a write, 1 a read and 2 an exclusive
        // transaction; any other ordinal throws before the block runs.
        when (mode.ordinal) {
            0 -> runner.beginWrite()
            1 -> runner.beginRead()
            2 -> runner.beginExclusive()
            else -> throw NoWhenBranchMatchedException()
        }
        var result: Any? = null
        try {
            val action = BlockAction(1, this)
            // The block gets a BlockAction built from 1 and this delegate, and whatever it returns
            // becomes this method's result.
            result = block.invoke(action)
        } catch (e: Throwable) {
            // If the block throws, the runner is closed without committing and the same error is
            // rethrown.
            runner.close()
            if (!runner.isActive) {
                javaClass
            }
            throw e
        }
        try {
            // Commit happens only after the block returned normally; a failing commit still closes
            // the runner before rethrowing.
            runner.commit()
        } catch (e: Throwable) {
            runner.close()
            if (!runner.isActive) {
                javaClass
            }
            throw e
        }
        runner.close()
        if (!runner.isActive) {
            javaClass
        }
        return result
    }

    override suspend fun traceBlock(query: String, block: Function1<Any?, Any?>): Any? {
        val context: TraceContext = holder.prepare(query)
        var result: Any? = null
        var error: Throwable? = null
        try {
            result = block.invoke(context)
        } catch (e: Throwable) {
            error = e
            throw e
        } finally {
            // finish runs on both paths and receives the same context, with error left null when
            // the block returned normally.
            TraceSession.finish(context, error)
        }
        return result
    }

    override suspend fun currentContext(): Any? {
        // This returns the database's isActive flag, not a context object.
        return holder.database.isActive
    }
}
