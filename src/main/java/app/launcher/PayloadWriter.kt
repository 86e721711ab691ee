package app.launcher

/**
 * A request body: the header line, then the value it carries.
 */
class PayloadWriter(
    @JvmField val header: String,
    @JvmField val data: EncodedData,
    @JvmField val time: Long,
    @JvmField val flags: Int
) {
    fun writeTo(out: OutputBuffer) {
        out.writeUtf8(header)
        out.writeUtf8("\n")
        out.writeUtf8("kind=${data.kind}\n")
        out.write(data.bytes)
    }
}
