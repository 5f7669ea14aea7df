/*
 * Binds a withdraw-cash dialog layout without data variables: the public constructor gets a
 * seven-slot view array from mapBindings, casts slots 1 to 6 into WithdrawCashDialogBinding's
 * constructor in the order it expects, and keeps slot 0 as rootLayout. After that the binding only
 * tracks whether a rebind is pending, through dirtyFlags guarded by the object's own lock.
 */
package app.ui.databinding.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.game.module.main.ViewIds;

public class DialogWithdrawCashBinding extends WithdrawCashDialogBinding {
  
  /**
   * Null tells mapBindings the layout has no included layouts.
   */
  public static final IncludedLayouts includes = null;
  
  /**
   * For example, dialog_close_iv maps to slot 6, which the constructor casts to
   * AppCompatImageButton and passes first to the super constructor.
   */
  public static final SparseIntArray viewsWithIds;
  
  
  @NonNull
  
  public final ConstraintLayout rootLayout;
  
  /**
   * Starts as -1 so the binding counts as pending even before invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;
  
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.dialog_withdraw_cash_root, 1);
    viewsWithIds.put(ViewIds.dialog_withdraw_cash_content_tv, 2);
    viewsWithIds.put(ViewIds.dialog_withdraw_cash_tip_tv, 3);
    viewsWithIds.put(ViewIds.dialog_withdraw_cash_progress_layout, 4);
    viewsWithIds.put(ViewIds.dialog_withdraw_cash_btn, 5);
    viewsWithIds.put(ViewIds.dialog_close_iv, 6);
  }
  
  public DialogWithdrawCashBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  } // invalidateAll()
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // The layout has no variables.
      return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clears pending state; there are no variable values to push into views.
      dirtyFlags = 0;
    }
  } // executeBindings()
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  } // hasPendingBindings()
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  } // onFieldChange()
  
  public DialogWithdrawCashBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    
    super(bindingComponent, root, 0, (AppCompatImageButton) bindings[6], (AppCompatButton) bindings[5], (AppCompatTextView) bindings[2], (CashProgressLayout) bindings[4], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[3]);
    
    rootLayout = (ConstraintLayout) bindings[0];
    
    rootLayout.setTag(null);
    
    // Attaches this binding to the root view before invalidateAll requests the first rebind.
    setRootTag(root);
    
    invalidateAll();
  }
  
}
