package app.launcher

import dralalio.launcher.weather.location.NoLocationException

/** The weather location typed in by the user is empty or matches no place. */
class EmptyLocationException : NoLocationException("no location matches the input")
