package app.event.third;

import app.base.api.func.launch.AppFuncHandler;

/** Implemented by the app's initializer: hands out the app's launch hooks. */
public interface ThirdPartyConfig {
    AppFuncHandler widgetTools();
}
