/*
 * Keeps a clock display current. It stamps one shared Calendar with the present time and publishes
 * it, plus three strings formatted from it, through LiveData. A broadcast receiver for minute
 * ticks and clock changes repeats that refresh. The Calendar is created lazily and reused, so each
 * refresh mutates and republishes the same object. An atomic flag guards registration, and
 * onDestroy unregisters. refreshTime uses setValue, so construction and refreshes must run on the
 * main thread.
 */
package app.textsize.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import app.client.core.common.KeyEventListener;
import app.foundation.kit.core.arch.viewmodel.base.BaseViewModel;
import app.dispatch.DeepLinkDispatcher.Logger;

public final class TimeTickUpdater extends BaseViewModel implements KeyEventListener {

    public final Logger.TagLogger logger = Logger.forTag("timedate");
    public final FormatPatterns patterns = new FormatPatterns();
    public final MutableLiveData<CharSequence> timeText = new MutableLiveData();
    public final MutableLiveData<CharSequence> dateText = new MutableLiveData();
    public final MutableLiveData<CharSequence> weekdayText = new MutableLiveData();
    public final MutableLiveData<Calendar> calendarLiveData = new MutableLiveData();
    public final Lazy calendarLazy;
    /**
     * True while tickReceiver is registered; compareAndSet means repeated register or unregister
     * calls reach the Context at most once each.
     */
    public final AtomicBoolean registered;
    public final BroadcastReceiver tickReceiver;

    public final MutableLiveData<CharSequence> getTimeText() {
        return this.timeText;
    }

    public final MutableLiveData<CharSequence> getDateText() {
        return this.dateText;
    }

    public final MutableLiveData<CharSequence> getWeekdayText() {
        return this.weekdayText;
    }

    public final MutableLiveData<Calendar> getCalendarLiveData() {
        return this.calendarLiveData;
    }

    public final Calendar getCalendar() {
        return (Calendar) this.calendarLazy.getValue();
    }

    public final void refreshTime() {
        // The format calls below all read this same instance, e.g. at 21:05 the pattern HH:mm
        // yields "21:05".
        this.getCalendar().setTimeInMillis(System.currentTimeMillis());
        this.calendarLiveData.setValue(this.getCalendar());
        this.timeText.setValue(DateFormat.format(this.patterns.getTimeFormat(), this.getCalendar()));
        this.dateText.setValue(DateFormat.format(this.patterns.getDateFormat(), this.getCalendar()));
        this.weekdayText.setValue(DateFormat.format(this.patterns.getWeekdayFormat(), this.getCalendar()));
    }

    @Override
    public void register() {
        if (this.registered.compareAndSet(false, true)) {
            IntentFilter filter = new IntentFilter();
            // TIME_TICK arrives once a minute and is delivered only to receivers registered in
            // code; TIME_SET covers clock changes.
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("android.intent.action.TIME_SET");
            this.getAppContext().registerReceiver(this.tickReceiver, filter);
            this.logger.log("reg tick");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the receiver so ticks no longer call refreshTime once the view model is
        // destroyed.
        this.unregister();
    }

    public void unregister() {
        if (this.registered.compareAndSet(true, false)) {
            this.getAppContext().unregisterReceiver(this.tickReceiver);
            this.logger.log("unreg tick");
        }

    }

    public TimeTickUpdater() {
        final class CalendarFactory extends Lambda<Calendar> implements Function0<Calendar> {
            @Override
            public final Calendar invoke() {
                Calendar calendar = Calendar.getInstance();
                // postValue is delivered later on the main thread, after the constructor's
                // synchronous setValue in refreshTime; both carry this same instance.
                TimeTickUpdater.this.getCalendarLiveData().postValue(calendar);
                return calendar;
            }

            public CalendarFactory() {
                super(0);
            }
        }
        this.calendarLazy = LazyKt.lazy(new CalendarFactory());
        this.registered = new AtomicBoolean();
        this.tickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is rechecked so only these two actions trigger a refresh.
                if (Intrinsics.areEqual("android.intent.action.TIME_TICK", intent.getAction()) ||
                        Intrinsics.areEqual("android.intent.action.TIME_SET", intent.getAction())) {
                    TimeTickUpdater.this.refreshTime();
                }

            }
        };
        // Must follow the assignments above: refreshTime reads calendarLazy and register hands
        // tickReceiver to registerReceiver.
        this.refreshTime();
        this.register();
    }
}
