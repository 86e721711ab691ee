package app.launcher

/**
 * Runs database work on one connection: a block inside a transaction of the given mode, a block
 * with a prepared statement for a query, and whether a transaction is active.
 */
interface TraceDelegate {
    suspend fun runWithContext(mode: TransactionMode, block: Function2<Any?, Any?, Any?>): Any?

    suspend fun traceBlock(query: String, block: Function1<Any?, Any?>): Any?

    suspend fun currentContext(): Any?
}

/** How a transaction locks the database: deferred, immediate (write) or exclusive. */
enum class TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE,
}

/** The transaction calls of a database connection. */
interface AndroidTransactionRunner {
    val isActive: Boolean

    fun beginWrite()

    fun beginRead()

    fun beginExclusive()

    fun commit()

    fun close()
}

/** A prepared statement in use; closed when its block ends. */
interface TraceContext : AutoCloseable

/** Ends the use of a prepared statement. */
object TraceSession {
    /** Closes the statement; a failure while closing is added to the block's error, if any. */
    @JvmStatic
    fun finish(context: TraceContext?, error: Throwable?) {
        if (context == null) return
        if (error == null) {
            context.close()
        } else {
            try {
                context.close()
            } catch (closeError: Throwable) {
                error.addSuppressed(closeError)
            }
        }
    }
}

/** The transaction handle a block receives: kind and the delegate it runs on. */
class BlockAction(@JvmField val kind: Int, @JvmField val delegate: TraceDelegate)
