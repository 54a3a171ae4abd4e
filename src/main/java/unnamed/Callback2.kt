package unnamed

/** A listener of RouteManager: takes a value, returns nothing ([Done]). */
typealias Callback2<P, R> = (P) -> R

typealias Done = Unit
