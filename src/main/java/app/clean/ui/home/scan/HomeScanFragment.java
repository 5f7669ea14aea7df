/*
 * Drives the cleanup home header from the global scan state held in AutoScanManager's LiveData.
 * initObservers sends each posted state to one of three view builders: state 1 shows the scanning
 * layout, state 2 shows the result with its size and a clean button, and any other value shows the
 * idle scan layout. The click listener reads that same LiveData value when a click happens and,
 * depending on the state, stops a scan, starts cleaning, or starts a scan after a
 * storage-permission check. applyCleanState and applyHomeState share headerView: the first builds
 * it through the lazily created TransitionHelper, and the second hands it back and clears it.
 */
package app.clean.ui.home.scan;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.clean.base.ui.fragment.BaseVmFragment;
import app.clean.base.util.DimensionUtils;
import app.clean.base.util.ThemeColorProvider;
import app.ui.base.util.ViewClickKt;
import app.clean.feature.home.track.ScanActions;
import app.clean.feature.home.viewmodel.ScanViewModel;
import app.clean.scan.manager.auto.AutoScanManager;
import app.clean.scan.model.ScanState;
import app.clean.ui.home.CleanupColors;
import app.clean.ui.home.CleanupDrawables;
import app.clean.ui.home.CleanupLayoutIds;
import app.databinding.ContentBinding;
import app.clean.widget.anim.TransitionHelper;
import app.core.common.util.file.size.SizeFormatter;

import org.jetbrains.anko.Sdk27PropertiesKt;

/**
 * 垃圾清理首页 header 区域。
 * <p>
 * 职责：
 * 1) 管理扫描 / 扫描中 / 扫描结果三种状态视图的切换
 * 2) 处理扫描、停止、清理按钮点击与权限引导
 * 3) 驱动全局扫描进度绑定与转场动画
 */
public final class HomeScanFragment extends BaseVmFragment<ContentBinding, RepositoryViewModel> {

    /**
     * Built from DefaultStateFactory.INSTANCE on the first getTransitionHelper call and reused
     * after that, so every state change works with the same helper.
     */
    public final Lazy transitionHelperLazy = LazyKt.lazy(DefaultStateFactory.INSTANCE);

    /**
     * Holds the header last built by createHeaderView in applyCleanState. It is null until the
     * first build and again after applyHomeState attaches it. Each rebuild first passes the
     * previous value to attachView.
     */
    public View headerView;

    // 状态：1 = 扫描中，2 = 扫描完成，其他 = 未扫描
    public final View.OnClickListener scanClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // The state is read when the click happens rather than cached, so the branch taken
            // matches the latest value the scan manager posted.
            ScanState scanState = (ScanState) AutoScanManager.getInstance().getStateLiveData().getValue();
            // If no state has been posted yet, the click does nothing.
            if (scanState == null) {
                return;
            }
            switch (scanState.getState()) {
                case 1: {
                    // During a scan the shared button acts as stop, and no tracking action is sent
                    // on this path.
                    RepositoryViewModel viewModel = viewModelOf(HomeScanFragment.this);
                    viewModel.stopScan();
                    break;
                }
                case 2: {
                    // The tracking action depends on whether the button or the whole scanning
                    // layout was clicked, but both paths then call startClean with the fragment's
                    // context.
                    if (Intrinsics.areEqual(v, bindingOf(HomeScanFragment.this).contentSmartBtn)) {
                        ScanActions.INSTANCE.cleanAction();
                    } else if (Intrinsics.areEqual(v, bindingOf(HomeScanFragment.this).scanningLayout)) {
                        ScanActions.INSTANCE.openDetailPage();
                    }
                    ScanViewModel viewModel = viewModelOf(HomeScanFragment.this);
                    Context context = HomeScanFragment.this.requireContext();
                    viewModel.startClean(context);
                    break;
                }
                default: {
                    // In the idle state the button click and the layout click are tracked as
                    // different actions before the same scan logic runs.
                    if (Intrinsics.areEqual(v, bindingOf(HomeScanFragment.this).contentSmartBtn)) {
                        ScanActions.INSTANCE.startScanAction();
                    } else if (Intrinsics.areEqual(v, bindingOf(HomeScanFragment.this).scanningLayout)) {
                        ScanActions.INSTANCE.openScanPage();
                    }
                    ScanViewModel permissionViewModel = viewModelOf(HomeScanFragment.this);
                    Context contextScan = HomeScanFragment.this.requireContext();
                    // The scan starts only when storage permission is already held; otherwise the
                    // request is made through the host activity.
                    if (permissionViewModel.hasStoragePermission(contextScan)) {
                        viewModelOf(HomeScanFragment.this).startScan();
                    } else {
                        ScanViewModel requestViewModel = viewModelOf(HomeScanFragment.this);
                        FragmentActivity activity = HomeScanFragment.this.requireActivity();
                        requestViewModel.requestPermission(activity);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Static forwarders that let the anonymous listeners and DetailClickAction reach the binding,
     * ViewModel, helper and headerView of the enclosing fragment.
     */
    public static final ContentBinding bindingOf(HomeScanFragment fragment) {
        return fragment.getBinding();
    }

    public static final void showScanningState(HomeScanFragment fragment, ScanState state) {
        fragment.applyScanningState(state);
    }

    public static final void setHeaderView(HomeScanFragment fragment, View headerView) {
        fragment.headerView = headerView;
    }

    public static final void showCleanState(HomeScanFragment fragment, ScanState state) {
        fragment.applyCleanState(state);
    }

    public static final RepositoryViewModel viewModelOf(HomeScanFragment fragment) {
        return fragment.getViewModel();
    }

    public static final TransitionHelper transitionHelperOf(HomeScanFragment fragment) {
        return fragment.getTransitionHelper();
    }

    public static final void showHomeState(HomeScanFragment fragment, ScanState state) {
        fragment.applyHomeState(state);
    }

    public static final View headerViewOf(HomeScanFragment fragment) {
        return fragment.headerView;
    }

    @Override
    public int getLayoutId() {
        return CleanupLayoutIds.cleanup_fragment_home_header;
    }

    @Override
    public RepositoryViewModel createViewModel() {
        // Scoped to the activity, so the ViewModel survives the fragment's view being rebuilt and
        // is shared with other fragments of the same activity that ask for this class.
        ViewModel viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(RepositoryViewModel.class);
        return (RepositoryViewModel) viewModel;
    }

    @Override
    public void refreshScanStatus() {
        ScanActions.INSTANCE.refresh();
    }

    @Override
    public void initListeners() {
        TextView scanningDescTv = getBinding().scanningDescTv;
        // Tapping the description opens the junk detail page. The button and the whole scanning
        // layout share scanClickListener, so both react to the current state in the same way.
        ViewClickKt.onceClick(scanningDescTv, new DetailClickAction());
        Button contentSmartBtn = getBinding().contentSmartBtn;
        ViewClickKt.onceClick(contentSmartBtn, scanClickListener);
        ConstraintLayout scanningLayout = getBinding().scanningLayout;
        ViewClickKt.onceClick(scanningLayout, scanClickListener);
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Observing with the view lifecycle owner stops updates once the view is destroyed. A
        // recreated view receives the current value as soon as it starts observing.
        AutoScanManager.getInstance().getStateLiveData().observe(getViewLifecycleOwner(), new Observer<ScanState>() {
            @Override
            public final void onChanged(ScanState scanState) {
                // Example: a posted state 2 renders the result view with its size formatted. A
                // value of 0, or anything other than 1 or 2, falls back to the idle view.
                switch (scanState.getState()) {
                    case 1: {
                        HomeScanFragment fragment = HomeScanFragment.this;
                        showScanningState(fragment, scanState);
                        break;
                    }
                    case 2: {
                        HomeScanFragment fragment = HomeScanFragment.this;
                        showCleanState(fragment, scanState);
                        break;
                    }
                    default: {
                        HomeScanFragment fragment = HomeScanFragment.this;
                        showHomeState(fragment, scanState);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Idle view: the scan layout is shown and the scanning layout is hidden (0 is View.VISIBLE, 8
     * is View.GONE). The button uses the white background with primary-color text.
     */
    public final void applyHomeState(ScanState state) {
        View scanLayout = getBinding().scanLayout;
        scanLayout.setVisibility(0);
        View scanningLayout = getBinding().scanningLayout;
        scanningLayout.setVisibility(8);
        ContentBinding binding = (ContentBinding) getBinding();
        Button smartBtn = binding.contentSmartBtn;
        smartBtn.setText("垃圾清理");
        Button coloredBtn = binding.contentSmartBtn;
        ThemeColorProvider themeColorProvider = ThemeColorProvider.INSTANCE;
        int primaryColor = CleanupColors.primaryColor;
        Sdk27PropertiesKt.setTextColor(coloredBtn, themeColorProvider.getColor(primaryColor));
        binding.contentSmartBtn.setBackgroundResource(CleanupDrawables.cleanup_btn_home_white);
        TextView scanDescTv = binding.scanDescTv;
        Sdk27PropertiesKt.setTextColor(scanDescTv, themeColorProvider.getColor(primaryColor));
        // Hands the header built by the last result state back to the transition helper and drops
        // the reference, so the next result state builds a fresh one. If no header was built yet,
        // null is passed.
        getTransitionHelper().attachView(this.headerView);
        this.headerView = null;
    }

    /**
     * Scanning view: it reuses the scanning layout that also shows the result, but with stop-scan
     * texts. It runs on every scanning update, so the size shown follows the growing total.
     */
    public final void applyScanningState(ScanState state) {
        View scanLayout = getBinding().scanLayout;
        scanLayout.setVisibility(8);
        View scanningLayout = getBinding().scanningLayout;
        scanningLayout.setVisibility(0);
        ContentBinding binding = (ContentBinding) getBinding();
        Button smartBtn = binding.contentSmartBtn;
        smartBtn.setText("停止扫描");
        TextView scanningDescTv = binding.scanningDescTv;
        scanningDescTv.setText("正在扫描中");
        TextView scanningSizeTv = binding.scanningSizeTv;
        // The same byte count is split across two views: formatSize supplies the number and
        // formatUnit supplies the unit label.
        scanningSizeTv.setText(SizeFormatter.INSTANCE.formatSize(state.getSize()));
        TextView scanningUnitTv = binding.scanningUnitTv;
        scanningUnitTv.setText(SizeFormatter.INSTANCE.formatUnit(state.getSize()));
        // While scanning, the button keeps the white background with primary-color text. The
        // result state switches to the filled background with white text.
        binding.contentSmartBtn.setBackgroundResource(CleanupDrawables.cleanup_btn_home_white);
        int primary = ThemeColorProvider.INSTANCE.getColor(CleanupColors.primaryColor);
        Button coloredBtn = binding.contentSmartBtn;
        Sdk27PropertiesKt.setTextColor(coloredBtn, primary);
        TextView descTv = binding.scanningDescTv;
        Sdk27PropertiesKt.setTextColor(descTv, primary);
        TextView sizeTv = binding.scanningSizeTv;
        Sdk27PropertiesKt.setTextColor(sizeTv, primary);
        TextView unitTv = binding.scanningUnitTv;
        Sdk27PropertiesKt.setTextColor(unitTv, primary);
        TextView thingTv = binding.scanningThingTv;
        Sdk27PropertiesKt.setTextColor(thingTv, primary);
    }

    /**
     * Result view: same layout as scanning, but the button invites a one-tap clean and the
     * description points to the detail page. The header is also rebuilt here.
     */
    public final void applyCleanState(ScanState state) {
        View scanLayout = getBinding().scanLayout;
        scanLayout.setVisibility(8);
        View scanningLayout = getBinding().scanningLayout;
        scanningLayout.setVisibility(0);
        ContentBinding binding = (ContentBinding) getBinding();
        Button smartBtn = binding.contentSmartBtn;
        smartBtn.setText("一键清理");
        TextView scanningDescTv = binding.scanningDescTv;
        scanningDescTv.setText("查看垃圾详情 >");
        TextView scanningSizeTv = binding.scanningSizeTv;
        scanningSizeTv.setText(SizeFormatter.INSTANCE.formatSize(state.getSize()));
        TextView scanningUnitTv = binding.scanningUnitTv;
        scanningUnitTv.setText(SizeFormatter.INSTANCE.formatUnit(state.getSize()));
        binding.contentSmartBtn.setBackgroundResource(CleanupDrawables.cleanup_btn_home);
        Button coloredBtn = binding.contentSmartBtn;
        ThemeColorProvider themeColorProvider = ThemeColorProvider.INSTANCE;
        int whiteColor = CleanupColors.white;
        Sdk27PropertiesKt.setTextColor(coloredBtn, themeColorProvider.getColor(whiteColor));
        int primary = themeColorProvider.getColor(CleanupColors.primaryColor);
        TextView descTv = binding.scanningDescTv;
        Sdk27PropertiesKt.setTextColor(descTv, primary);
        TextView sizeTv = binding.scanningSizeTv;
        Sdk27PropertiesKt.setTextColor(sizeTv, primary);
        TextView unitTv = binding.scanningUnitTv;
        Sdk27PropertiesKt.setTextColor(unitTv, primary);
        TextView thingTv = binding.scanningThingTv;
        Sdk27PropertiesKt.setTextColor(thingTv, primary);
        // createHeaderView depends on the button's final position. The header is built right away
        // only if the button has been laid out and no new layout is pending; otherwise it waits
        // for the next layout pass.
        View layoutBtn = getBinding().contentSmartBtn;
        // 按钮完成布局后再创建 header 视图
        if (ViewCompat.isLaidOut(layoutBtn) && !layoutBtn.isLayoutRequested()) {
            getTransitionHelper().attachView(this.headerView);
            TransitionHelper transitionHelper = getTransitionHelper();
            ConstraintLayout rootLayout = getBinding().rootLayout;
            Button contentSmartBtn = getBinding().contentSmartBtn;
            DimensionUtils dimension = DimensionUtils.INSTANCE;
            // Replaces headerView with a new header anchored to the button inside rootLayout,
            // using 36 dp and 20 dp converted to pixels.
            this.headerView = TransitionHelper.createHeaderView$default(transitionHelper, rootLayout, contentSmartBtn, dimension.dp(36.0f), dimension.dp(20.0f), 0.0f, 16, null);
            return;
        }
        layoutBtn.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first, so the header is built once for this update
                // and not again on later layout changes of the button.
                view.removeOnLayoutChangeListener(this);
                // headerView is read when the layout pass happens, not when the listener was
                // added, so whatever header is current at that moment gets attached.
                getTransitionHelper().attachView(headerViewOf(HomeScanFragment.this));
                TransitionHelper transitionHelper = getTransitionHelper();
                ConstraintLayout rootLayout = bindingOf(HomeScanFragment.this).rootLayout;
                Button contentSmartBtn = bindingOf(HomeScanFragment.this).contentSmartBtn;
                DimensionUtils dimension = DimensionUtils.INSTANCE;
                headerView = TransitionHelper.createHeaderView$default(transitionHelper, rootLayout, contentSmartBtn, dimension.dp(36.0f), dimension.dp(20.0f), 0.0f, 16, null);
            }
        });
    }

    public final TransitionHelper getTransitionHelper() {
        // The first call builds the helper; later calls return the same instance.
        return (TransitionHelper) this.transitionHelperLazy.getValue();
    }

    /**
     * 垃圾详情点击使用的简单 lambda。
     */
    private final class DetailClickAction extends Lambda implements Function1 {
        /**
         * Declared with one parameter because onceClick calls invoke with the clicked view.
         */
        DetailClickAction() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            handleClick((View) object);
            // Returns Unit because the function type expects a result even though there is none.
            return Unit.INSTANCE;
        }

        public final void handleClick(View it) {
            // Opens the junk detail page through the shared ViewModel, using the fragment's
            // context at the moment of the click.
            ScanViewModel viewModel = viewModelOf(HomeScanFragment.this);
            Context context = HomeScanFragment.this.requireContext();
            viewModel.openJunkDetail(context);
        }
    }
}
