/*
 * Wraps a TemplateView in a TemplateRenderer with the default FIT_CENTER scaling.
 */
package ad.template;

public final class TemplateRendererKt {
    public static final TemplateRenderer toRender(TemplateView templateView) {
        return new TemplateRenderer(templateView, null, 2, null);
    }
}
