package app.ad.render;

/** The ad render handed to a popup sense with its style (SenseFragmentProvider.createFragment's "rcb"). */
public abstract class AbstractAdRender {
}
