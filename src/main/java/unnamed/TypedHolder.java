/*
 * Packs many unrelated roles into one class: the int type chosen at construction names the role,
 * and delegate holds the object that role works on. Most methods cast delegate to the class their
 * role expects and forward to it, so an instance supports only its own role's methods and others
 * throw ClassCastException. Constructors set up the pairing; for example, ClipData gives type 18
 * with a ContentInfo.Builder, whose build() yields a type-19 holder around the built ContentInfo.
 * The (int, byte) constructor picks a delegate from the type alone. onApplyInsets and toString
 * branch on type directly.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.zzfyd;
import com.google.android.gms.internal.ads.zzfyu;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Roles are identified only by the numeric type, with values such as 1, 5, 10, 12, 18, 19, 22, 23,
 * 24, 27 and 28, and toString and onApplyInsets are the only methods that read the type field.
 */
public class TypedHolder implements WebMessageListenerBoundaryInterface, PointerInputEventHandler, MenuPresenterCallback, MenuEventCallback, ValueSupplier, ViewCommand, ItemHoverListener, ScrollListener, ContentInfoSource, ContentPayload, InsetsListener, NodeActionHandler, PageListener {
    // selects which role this instance plays
    public final int type;
    // the object the selected role works on
    public Object delegate;

    public TypedHolder(int delegateType, Object delegate) {
        this.type = delegateType;
        this.delegate = delegate;
    }

    /**
     * Sets only the type; c is ignored and delegate stays null until a caller assigns it.
     */
    public TypedHolder(char c, int delegateType) {
        this.type = delegateType;
    }

    /**
     * Formatter role (type 23): delegate becomes the DecimalFormat built by setDecimalPlaces.
     */
    public TypedHolder(int defaultFractionDigits) {
        this.type = 23;
        setDecimalPlaces(defaultFractionDigits);
    }

    /**
     * Used by the (int, byte) constructor when the protobuf factory cannot be obtained
     * reflectively.
     */
    public static final BasicInfoFactory FALLBACK = new BasicInfoFactory(1);

    public TypedHolder(int loopType, byte b) {
        this.type = loopType;
        // Chooses the delegate from the type alone; any type other than 5, 22 and 24 falls to the
        // default branch and gets the composite info factory.
        switch (loopType) {
            case 5:
                // API 26 and above get NodeProviderApi26 and older releases get NodeProviderBase;
                // both receive this holder.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                } else {
                    this.delegate = new NodeProviderBase(this);
                }
                break;
            case 22:
                this.delegate = HandlerFactory.createAsync(Looper.getMainLooper());
                break;
            case 24:
                NodeSetOption defaultScheduler = NodeSetOptions.DEFAULT;
                this.delegate = new NodeDepthSet(defaultScheduler);
                break;
            default:
                InfoFactory descriptorMessageInfoFactory;
                try {
                    // Looked up by name so the class works without that protobuf class present;
                    // any failure, such as ClassNotFoundException or a failed invoke, drops to
                    // FALLBACK.
                    Class<?> defaultFactory = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
                    Method getInstance = defaultFactory.getDeclaredMethod("getInstance", null);
                    descriptorMessageInfoFactory = (InfoFactory) getInstance.invoke(null, null);
                } catch (Exception e) {
                    descriptorMessageInfoFactory = FALLBACK;
                }

                BasicInfoFactory x = BasicInfoFactory.INSTANCE;

                // BasicInfoFactory.INSTANCE is placed first, ahead of the descriptor-based or
                // fallback factory.
                InfoFactory[] factories = {x, descriptorMessageInfoFactory};
                CompositeInfoFactory h = new CompositeInfoFactory(factories);
                Charset charset = zzkk.a;
                this.delegate = h;
                break;
        }

    }

    public static TypedHolder fromAttributes(Context context, int attributeSet) {
        // A style resource of 0 is rejected before any attributes are read.
        Checks.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0", attributeSet != 0);

        int defaultAttributeSet = 0;
        int none = 0;

        // Attribute indices map as 0 left, 2 top, 1 right and 3 bottom for the Rect, and each
        // missing inset defaults to 0.
        TypedArray a = context.obtainStyledAttributes(
                attributeSet, Styleables.CALENDAR_ITEM_STYLE);
        int dayStart = a.getDimensionPixelOffset(0, defaultAttributeSet);
        int year = a.getDimensionPixelOffset(2, defaultAttributeSet);
        int dayEnd = a.getDimensionPixelOffset(1, none);
        int dayOfWeek = a.getDimensionPixelOffset(3, none);
        Rect bounds = new Rect(dayStart, year, dayEnd, dayOfWeek);
        // Color lists come from indices 4, 9 and 7, the stroke width from 8, and the two shape
        // resource ids from 5 and 6.
        ColorStateList itemColor = ResourceHelpers.getColorStateList(context, a, 4);
        ColorStateList monthColor = ResourceHelpers.getColorStateList(context, a, 9);
        ColorStateList dateTextColor = ResourceHelpers.getColorStateList(context, a, 7);
        int strokeWidth = a.getDimensionPixelSize(8, defaultAttributeSet);
        int shapeAppearanceId = a.getResourceId(5, none);
        int shapeAppearanceOverlayId = a.getResourceId(6, none);
        ShapeModel shapeAppearanceModel =
                ShapeModel.builder(context, shapeAppearanceId, shapeAppearanceOverlayId).build();
        // Recycled only after every value has been read, since a recycled TypedArray must not be
        // accessed again.
        a.recycle();
        return new TypedHolder(itemColor,
                monthColor,dateTextColor, strokeWidth, shapeAppearanceModel, bounds);
    }

    /**
     * Builds a pattern with a grouping separator every three digits and exactly newValue fraction
     * digits; for example, 2 gives ###,###,###,##0.00, while 0 or any negative value gives
     * ###,###,###,##0 with no decimal point.
     */
    public void setDecimalPlaces(int newValue) {
        StringBuffer pattern = new StringBuffer();
        for (int i = 0; i < newValue; i++) {
            // The dot is added once, before the first zero, so the pattern never ends with a bare
            // dot.
            if (i==0) pattern.append(".");
            pattern.append("0");
        }
        this.delegate = new DecimalFormat("###,###,###,##0" + pattern.toString());
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean b) {
        // Closing a submenu also closes the whole menu tree through the parent's root menu, before
        // the presenter's callback hears about it.
        if (menu instanceof SubMenuModel) {
            SubMenuModel subMenu = (SubMenuModel) menu;
            subMenu.parentMenu.getRootMenu().close(false);
        }

        ActionMenuHelper presenter = (ActionMenuHelper) this.delegate;

        if (presenter.callback != null) {
            presenter.callback.onCloseMenu(menu,b);
        }
    }

    @Override
    public Object apply() {
        HostFragment queue = (HostFragment) this.delegate;
        FragmentHostRef fm = queue.host;
        // Uses the host's activity when host is set and requireActivity() otherwise, then reads
        // field p from whichever was chosen.
        return fm != null ? fm.activity.p : queue.requireActivity().p;
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public ContentInfoWrapper build() {
        // Wraps the built ContentInfo in a new type-19 holder, which getClip2, getSource,
        // getSource2 and getContentInfo can then read.
        return new ContentInfoWrapper(new TypedHolder((ContentInfo)((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public boolean perform(View view) {
        DrawerLayout delegate = (DrawerLayout) this.delegate;
        boolean isDrawerView = DrawerLayout.l(view);
        // Acts only when DrawerLayout.l accepts the view and h does not return 2; in that case c
        // is called with true and the event counts as handled.
        if (isDrawerView && delegate.h(view) != 2) {
            delegate.c(view, true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.delegate;
        // Field I, when set, is cast to MenuViewClickAdapter to reach its toolbar; with no I, the
        // selection is unhandled.
        if (actionMenuView.I != null) {
            Toolbar toolbar = ((MenuViewClickAdapter)actionMenuView.I).toolbar;

            boolean handled = false;
            // Providers are asked in list order, and the first one that returns true ends the
            // search; a CopyOnWriteArrayList iterator walks a snapshot, so providers added or
            // removed meanwhile do not disturb the loop.
            Iterator it = ((CopyOnWriteArrayList) toolbar.O.menuProviders).iterator();
            while (it.hasNext()) {
                MenuProviderEntry itemInvoker = (MenuProviderEntry) it.next();
                if (itemInvoker.provider.onMenuItemSelected(menuItem)) {
                    handled = true;
                    break;
                }
            }

            if (handled) {
                return true;
            } else {
                // fall back to the toolbar's own item listener
                if (toolbar.Q != null) {
                    ToolbarActionBarListener listener = (ToolbarActionBarListener) toolbar.Q;
                    // Feature id 0 is passed with the item to the action bar's window callback,
                    // whose answer becomes the result.
                    return listener.actionBar.windowCallback.onMenuItemSelected(0, menuItem);
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public void onItemHoverExit(MenuModel menuBuilder, MenuItem menuItem) {
        SubmenuHoverHelper menuHostHelper = (SubmenuHoverHelper) this.delegate;

        // Removes only the delayed runnable that onItemHoverEnter posted with this menu as its
        // token, leaving runnables for other menus in place.
        menuHostHelper.handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoCalls.setLinkUri((ContentInfo.Builder)this.delegate, uri);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoCalls.setFlags((ContentInfo.Builder)this.delegate, i);
    }

    @Override
    public int getSource2() {
        // Returns the ContentInfo flags, not its source, despite the method name.
        return ((ContentInfo)this.delegate).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public void onStateChanged(int i) {}

    @Override
    public boolean onOpenSubMenu(MenuModel menuBuilder) {
        ActionMenuHelper presenter = (ActionMenuHelper) this.delegate;
        // Opening the presenter's own root menu is refused; for a submenu, the item id is stored
        // in openSubMenuId before the callback decides, and with no callback the result is false.
        if (menuBuilder != presenter.menu) {
            presenter.openSubMenuId = ((SubMenuModel) menuBuilder).item.itemId;
            return presenter.callback != null && presenter.callback.onOpenSubMenu(menuBuilder);
        }

        return false;
    }

    @Override
    public void setExtras(Bundle def) {
        ContentInfoCalls.setExtras((ContentInfo.Builder)this.delegate, def);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Fixed list that does not vary with the WebView's own support; onPostMessage checks
        // payload support separately through WebViewFeatures.MESSAGE_PAYLOAD.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean ackType, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface swmbi = (WebMessageBoundaryInterface) BoundaryCasts.cast(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = swmbi.getPorts();
        // Each incoming port handler is wrapped in a TypedRef of type 3 holding the port's
        // boundary interface, one per port and in the same order.
        TypedRef[] mPorts = new TypedRef[ports.length];
        for (int i = 0; i < ports.length; i++) {
            InvocationHandler port = ports[i];
            TypedRef webMessagePort = new TypedRef(3);
            webMessagePort.target = (WebMessagePortBoundaryInterface) BoundaryCasts.cast(WebMessagePortBoundaryInterface.class, port);
            mPorts[i] = webMessagePort;
        }

        MessageData messageData;
        // With payload support, the payload type picks the form: 0 is a string, 1 an array buffer,
        // and anything else null, which skips the rest of the method; without payload support the
        // message is read as a plain string.
        if (WebViewFeatures.MESSAGE_PAYLOAD.isSupported()) {
            WebMessagePayloadBoundaryInterface swmpbi = (WebMessagePayloadBoundaryInterface) BoundaryCasts.cast(WebMessagePayloadBoundaryInterface.class, swmbi.getMessagePayload());
            int type = swmpbi.getType();
            switch (type) {
                case 0:
                    String string = swmpbi.getAsString();
                    messageData = new MessageData(7, string);
                    break;
                case 1:
                    byte[] bArray = swmpbi.getAsArrayBuffer();
                    messageData = new MessageData(bArray);
                    break;
                default:
                    messageData = null;
                    break;
            }
        } else {
            String data = swmbi.getData();
            messageData = new MessageData(7, data);
        }

        if (messageData != null) {
            JsReplyProxyBoundaryInterface srpbi = (JsReplyProxyBoundaryInterface) BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class, replyProxy);

            ReplyPeer contentConnectorHandler = (ReplyPeer) srpbi.getOrCreatePeer(new PeerFactory(2, srpbi));

            ListenerHolder holder = (ListenerHolder) this.delegate;
            zzfyd messageListener = (zzfyd) holder.listener;
            int accessorType = messageData.accessorType;
            // Only data whose accessorType is 0 continues; any other value throws
            // IllegalStateException, and the JSON step never runs.
            if (accessorType != 0) {
                throw new IllegalStateException(StringHelper.appendAll(
                        new StringBuilder("Wrong data accessor type detected. "),
                        accessorType != 0 ? accessorType != 1 ? "Unknown" : "ArrayBuffer" : "String",
                        " expected, but got ", "String"));
            }

            String k = (String) messageData.data;

            // getClass() throws NullPointerException here if the holder has no listener, before
            // any parsing starts.
            messageListener.getClass();
            try {
                // The text must be a JSON object with a string "method" and an object "data"; a
                // missing key or bad JSON raises JSONException, which is logged and swallowed, so
                // no call reaches the listener.
                JSONObject jSONObject = new JSONObject(k);
                String optString = jSONObject.getString("method");
                JSONObject jsonObject = jSONObject.getJSONObject("data");
                messageListener.b.zzf(optString, jsonObject);
            } catch (JSONException e) {
                zzfyu.zza("Error parsing JS message", e);
            }

        }

    }

    public void onEvent(int i, NodeInfo itemRef, String name, Bundle extras) {}

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public void onItemHoverEnter(MenuModel menuBuilder, MenuItemModel menuItem) {
        SubmenuHoverHelper menuHostHelper = (SubmenuHoverHelper) this.delegate;
        // Clears every pending hover runnable, whatever its token, before scheduling a new one.
        menuHostHelper.handler.removeCallbacksAndMessages(null);
        ArrayList entries = menuHostHelper.entries;
        int size = entries.size();
        int currentIndex = -1;
        // Finds the hovered menu's position by identity, not equals; currentIndex stays -1 when
        // the menu is not listed, and then nothing is posted.
        for (int i = 0; i < size; i++) {
            if (menuBuilder == ((HoverEntry)entries.get(i)).menu) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex != -1) {
            // the hover action is posted for the entry after the hovered menu
            int providerIndex = currentIndex + 1;
            // For entries [A, B], hovering A posts with B, and hovering B posts with null because
            // index 2 is past the end.
            HoverEntry nextEntry = providerIndex < entries.size() ? (HoverEntry) entries.get(providerIndex) : null;
            HoverRunnable handlerRunnable = new HoverRunnable(this, nextEntry, menuItem, menuBuilder);
            // Runs 200 ms from now on the uptime clock, tagged with menuBuilder so onItemHoverExit
            // can cancel it.
            menuHostHelper.handler.postAtTime(handlerRunnable, menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Returns ImmediateResult(true, 0) when the tracker's load state is 1; otherwise returns a
     * result that starts as FALSE and is handed to a LoadCallback registered on the tracker.
     */
    public ResultFuture awaitSignal() {
        LoadTracker tracker = LoadTracker.getInstance();
        if (tracker.getLoadState() == 1) {
            return new ImmediateResult(true, 0);
        }
        SettableResult result = FutureFactory.settable(Boolean.FALSE);
        tracker.registerCallback(new LoadCallback(result, this));
        return result;
    }

    public NodeInfo findItem(int i) { return null; }

    public NodeInfo getItemAt(int i) {
        return null;
    }

    public boolean onCommand(int i, int i1, Bundle bundle) {
        return false;
    }

    public void addNode(LayoutNodeRef node) {
        // The node must be attached; an unattached one is reported through Failures.illegalState
        // before the depth set is touched.
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node");
        }
        ((NodeDepthSet)this.delegate).add(node);
    }

    public boolean removeNode(LayoutNodeRef node) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeDepthSet)this.delegate).remove(node);
    }

    @Override
    public void onPageSelected(int i) { }

    @Override
    public void onMenuModeChange(MenuModel menuBuilder) {
        // The change is forwarded to the ActionMenuView's field D when present and dropped
        // otherwise.
        MenuEventCallback callback = ((ActionMenuView) this.delegate).D;
        if (callback != null) callback.onMenuModeChange(menuBuilder);
    }

    @Override
    public void onScrolled(int i, float f) { }

    public void clearCache() {
        ((CacheHolder) this.delegate).getClass();
    }

    @Override
    public Object invoke(PointerScope action, ContinuationRef continuation) {
        DragNode holder = (DragNode)this.delegate;
        // The two callbacks and the pointer scope go into a DragDetectBlock, run through
        // AppUtils.runWithScope with the given continuation.
        DragStartCallback leftRight = new DragStartCallback(holder, null);
        DragEndCallback topBottom = new DragEndCallback(0, holder);

        PointerSettings a = PointerSettingsDefaults.DEFAULT;
        ScopeHolder scope = new ScopeHolder(action);

        Object obj = AppUtils.runWithScope(new DragDetectBlock(action, leftRight, topBottom, scope, null), continuation);
        UnitMarker unit = UnitMarker.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Normalizes the result: COROUTINE_SUSPENDED is returned as is so the caller suspends, and
        // any other value becomes UnitMarker.INSTANCE.
        if (obj != suspended) obj = unit;
        if (obj == suspended) return obj;
        return unit;
    }

    @Override
    public InsetsState onApplyInsets(View view, InsetsState windowInsets) {
        boolean isDrawerOpen;
        int i = type;

        switch (i) {
            case 10:
                AppBarLayout appBar = (AppBarLayout) this.delegate;
                InsetsState fittedInsets;

                // Insets are kept only when the app bar fits system windows; otherwise null is
                // stored, so toggling that setting also counts as a change.
                if (appBar.getFitsSystemWindows()) {
                    fittedInsets = windowInsets;
                } else {
                    fittedInsets = null;
                }

                if (!Objects.equals(appBar.o, fittedInsets)) {
                    appBar.o = fittedInsets;
                    // The bar skips drawing unless E is non-null and the top inset is positive;
                    // requestLayout follows so the new insets are measured.
                    appBar.setWillNotDraw((appBar.E != null && appBar.getTopInset() > 0) ? false : true);
                    appBar.requestLayout();
                }
                // The insets are returned unchanged, so this branch never consumes them.
                return windowInsets;
            default:
                InsetsStateImpl insetsImpl = windowInsets.impl;
                CoordinatorLayout coordinator = (CoordinatorLayout) this.delegate;

                // Work is done only when the insets differ from the stored ones, so repeated
                // identical insets skip the relayout.
                if (!Objects.equals(coordinator.v, windowInsets)) {
                    coordinator.v = windowInsets;
                    isDrawerOpen = windowInsets.getTopInset() > 0;
                    coordinator.w = isDrawerOpen;
                    // The coordinator draws when the top inset is positive or a background is set,
                    // and field w holds whether the top inset is positive.
                    coordinator.setWillNotDraw(!isDrawerOpen && coordinator.getBackground() == null);

                    // insetsImpl belongs to the insets that arrived, so an already consumed input
                    // skips the children entirely.
                    if (!insetsImpl.isConsumed()) {
                        int count = coordinator.getChildCount();

                        // Children are offered the insets in child order, but only those that fit
                        // system windows and have a behavior; each behavior receives the previous
                        // result, and the loop stops once a result is consumed.
                        for (int i2 = 0; i2 < count; i2++) {
                            View child = coordinator.getChildAt(i2);

                            WeakHashMap a = ViewSupport.viewMap;
                            if (child.getFitsSystemWindows()) {
                                CoordinatorParams params = (CoordinatorParams) child.getLayoutParams();
                                if (params.behavior != null) {
                                    windowInsets = params.behavior.onApplyWindowInsets(coordinator, child, windowInsets);
                                    if (windowInsets.impl.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    coordinator.requestLayout();
                }
                // Returns the insets as last changed by a child behavior, or the input unchanged
                // when nothing differed or no behavior ran.
                return windowInsets;
        }
    }

    @Override
    public String toString() {
        // Types without a case here fall through to Object.toString.
        switch (this.type) {
            case 1: return "Bradford";
            case 19: return "ContentInfoCompat{" + (ContentInfo) this.delegate + "}";
            case 24: return ((NodeDepthSet) this.delegate).toString();
        }

        return super.toString();
    }

    public TypedHolder(ColorStateList itemColor, ColorStateList monthColor, ColorStateList dateTextColor, int strokeWidth, ShapeModel shapeAppearanceModel, Rect bounds) {
        this.type = 12;
        // Each bounds edge must be non-negative, and only the shape model is kept as the delegate.
        Checks.checkNonNegative(bounds.left);
        Checks.checkNonNegative(bounds.top);
        Checks.checkNonNegative(bounds.right);
        Checks.checkNonNegative(bounds.bottom);
        this.delegate = shapeAppearanceModel;
    }

    public TypedHolder(TextView view) {
        this.type = 28;
        this.delegate = new TextViewHelper(view);
    }

    public TypedHolder(EditText text) {
        this.type = 27;
        this.delegate = new EditTextHelper(text, 16);
    }

    public TypedHolder(ContentInfo info) {
        this.type = 19;
        // getClass() throws NullPointerException for a null info, so a null argument fails here
        // rather than later.
        info.getClass();
        this.delegate = (ContentInfo) info;
    }

    public TypedHolder(ClipData data, int flags) {
        this.type = 18;
        // Type 18 holds a ContentInfo.Builder that setLinkUri, setFlags, setExtras and build
        // operate on.
        this.delegate = ContentInfoCalls.createBuilder(data, flags);
    }

    public static final int[] DURATIONS = {
        1, 3600, 10800, 21600, 86400, 604800, 2592000,
    };

    /**
     * Shared type-1 instance whose delegate is this nine-element float array; toString reports it
     * as Bradford.
     */
    public static final TypedHolder BRADFORD = new TypedHolder(1, new float[] {
        0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f
    });
}
