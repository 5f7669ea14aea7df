package app.lifecycle;

/** Base of the pages a screen hosts by route (/pipe/sense/*): a BaseFragment. */
public abstract class ViFragment extends BaseFragment {
}
