/*
 * Exposes the TemplateView that an object supplies for rendering an ad.
 */
package ad.template;

public interface TemplateHolder {
    TemplateView getTemplate();
}
