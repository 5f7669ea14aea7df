package rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.databinding.dialog.AwardBindingImpl;
import app.ui.databinding.dialog.AwardDialogBinding;
import app.ui.databinding.dialog.DialogSuccessBinding;
import app.ui.databinding.dialog.GiftBigDialogBinding;
import app.ui.databinding.dialog.GiftBigDialogBinding2;
import app.ui.databinding.dialog.LotteryRedPacketFragmentBinding;
import app.ui.databinding.dialog.LotteryRedPacketSucBinding;
import app.ui.databinding.dialog.MoneyTaskDialogBinding;
import app.ui.databinding.dialog.MoneyTaskDialogBinding2;
import app.ui.databinding.dialog.PhraseWrongTipsDialogBinding;
import app.ui.databinding.dialog.SucDialogBinding;
import app.ui.databinding.dialog.WrongTipsBindingImpl;

/**
 * rewards-4, -8, -12, -13, -17, -18, -22: each dialog layout inflates through its binding's
 * inflate into the generated binding, with the views it maps in the base's fields.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogBindingsTest {

    @Test
    public void layoutsInflateIntoTheirBindings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // A null parent with no attach is enough here. The returned object is the generated
        // subclass, not the declared type.
        AwardDialogBinding award = AwardDialogBinding.inflate(inflater, null, false);
        assertEquals(AwardBindingImpl.class, award.getClass());
        // Each field must hold the view with that id, or the dialog code would drive the wrong
        // view.
        assertEquals(R.id.awardBtnTv, award.buttonText.getId());
        assertEquals(R.id.awardTitle, award.titleText.getId());
        assertEquals(R.id.awardAd, award.adLayout.getId());

        // Here the type named with 2 is the base and MoneyTaskDialogBinding is the generated
        // class.
        MoneyTaskDialogBinding2 task = MoneyTaskDialogBinding2.inflate(inflater, null, false);
        assertEquals(MoneyTaskDialogBinding.class, task.getClass());
        assertEquals(R.id.dialog_money_task_content_tv, task.contentText.getId());
        assertEquals(R.id.dialog_money_task_tip_tv, task.tipText.getId());

        SucDialogBinding suc = SucDialogBinding.inflate(inflater, null, false);
        assertEquals(DialogSuccessBinding.class, suc.getClass());
        assertEquals(R.id.dial_suc_double_btn, suc.confirmButton.getId());

        // For the gift dialog it is the reverse: the plain name is the base and the 2 is
        // generated.
        GiftBigDialogBinding gift = GiftBigDialogBinding.inflate(inflater, null, false);
        assertEquals(GiftBigDialogBinding2.class, gift.getClass());
        assertEquals(R.id.gift_big_btn, gift.actionButton.getId());
        // rootLayout must be the very view returned as the root.
        assertSame(gift.getRoot(), gift.rootLayout);

        PhraseWrongTipsDialogBinding wrong = PhraseWrongTipsDialogBinding.inflate(inflater, null, false);
        assertEquals(WrongTipsBindingImpl.class, wrong.getClass());
        assertEquals(R.id.wrong_tips_btn, wrong.confirmButton.getId());

        // The lottieView field is bound to the open-button id.
        assertEquals(R.id.lottery_red_packet_open_btn,
                LotteryRedPacketFragmentBinding.inflate(inflater, null, false).lottieView.getId());
        assertEquals(R.id.lottery_red_packet_suc_next_btn,
                LotteryRedPacketSucBinding.inflate(inflater, null, false).confirmButton.getId());
    }
}
