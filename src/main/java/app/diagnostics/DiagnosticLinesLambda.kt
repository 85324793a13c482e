/*
 * Flattens a report into strings: the first header entry, an optional "under-migration:" line,
 * then one "@key:value" line per tagged entry.
 */
package app.diagnostics

/** Builds the description lines of a [DiagnosticsReport]. */
class DiagnosticLinesLambda(private val report: DiagnosticsReport) :
    () -> Array<String> {

    override fun invoke(): Array<String> {

        val out = ArrayList<String>()

        // first() throws when header is empty.
        out.add(report.header.first())

        report.migration?.let {
            out.add("under-migration:${it.first()}")
        }

        for ((k, v) in report.tagged) {
            out.add("@$k:${v.first()}")
        }

        return out.toTypedArray()
    }
}
