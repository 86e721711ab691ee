package app.launcher

/** The legal documents the first start links to, opened through [linkOpener]. */
class LegalLinks(val linkOpener: LegalLinkOpener)
