package app.launcher

/**
 * The calendar app's view of the coming days, as the agenda's "more" row opens it
 * (IntentFactory.create(EventTemplate.Companion)): the calendar at now.
 */
class EventTemplate {
    companion object
}
