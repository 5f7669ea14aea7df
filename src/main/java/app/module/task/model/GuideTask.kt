package app.module.task.model

/** A guide to show, by priority (lower first); the action says whether it was taken. */
class GuideTask(val priority: Int, val action: () -> Boolean)
