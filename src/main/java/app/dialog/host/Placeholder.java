package app.dialog.host;

/** Posted on the EventBus when a dialog host that showed a fragment goes to the background. */
public final class Placeholder {
}
