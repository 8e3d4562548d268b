package com.cyvobex.ecaf_cart.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvobex.cart.view.inbox.InboxActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.InboxViewModel;

/**
 * The steps that the new journey's job tests share from the cart home (AppStart.newJourney): a
 * new cart filled from the catalog and saved, and the screens that each step starts (built from
 * the Intent the last one started).
 */
public final class NewJourney {

    private NewJourney() {
    }

    /** The screen that an Intent of the app names, built from that Intent as the app starts it. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        assertNotNull("nothing was started", intent);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // with the theme that the manifest gives it
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that activity started last (with or without a request code), built from its Intent. */
    public static Activity next(Activity activity) {
        return start(await(activity, () -> shadowOf(activity).peekNextStartedActivity() != null)
                ? shadowOf(activity).getNextStartedActivity() : null);
    }

    /**
     * The cart home's new cart: the plan whose catalog tile reads tile picked count times, VIEW
     * CART, the customer's name and number (none: a lead's, as the sheet shows them), PROCEED and,
     * on the cart sheet, the cart created.
     * Returns the screen that the saved cart opens (the task list).
     */
    public static Activity newCart(CartMainActivity home, String tile, int count, String name, String number) {
        pickPlan(home, tile, count);
        return saveCart(home, name, number);
    }

    /**
     * The cart home's cart as picked: VIEW CART, the customer's name and number (none: a lead's),
     * PROCEED and, on the cart sheet, the cart created. Returns the screen that the saved cart
     * opens (the task list).
     */
    public static Activity saveCart(CartMainActivity home, String name, String number) {
        View screen = layOut(home);
        click(find(screen, "VIEW CART"));
        Dialog details = ShadowDialog.getLatestDialog();
        View form = layOut(details);
        if (name != null) {
            type(form.findViewById(id(home, "nameEt")), name);
            type(form.findViewById(id(home, "numberEt")), number);
        }
        click(form.findViewById(id(home, "proceedBt")));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the cart sheet is not shown", sheet != details && sheet.isShowing());
        click(layOut(sheet).findViewById(id(home, "createCartBt")));
        return next(home);
    }

    /**
     * Picks the catalog's plan whose tile reads tile (e.g. its price), count times: its line opened,
     * the tile tapped, + and ADD TO CART (count 0: the tile tapped only).
     */
    public static void pickPlan(Activity home, String tile, int count) {
        await(home, () -> find(layOut(home), tile) != null || openLines(home, home.findViewById(id(home, "catalogRv"))));
        View plan = find(layOut(home), tile);
        assertNotNull("no tile " + tile + " in " + texts(layOut(home)), plan);
        click(plan);
        if (count == 0) {
            return;
        }
        View sheet = layOut(ShadowDialog.getLatestDialog());
        for (int i = 1; i < count; i++) {
            click(sheet.findViewById(id(home, "plusTv")));
        }
        click(sheet.findViewById(id(home, "addBt")));
    }

    /**
     * Opens the catalog's next line of business (a tap on its name; the catalog keeps one line
     * open at a time): the line after the open one, or the first; false: go on waiting.
     */
    private static boolean openLines(Activity home, RecyclerView catalog) {
        List<View> lines = new ArrayList<>();
        int open = -1;
        for (int i = 0; catalog != null && i < catalog.getChildCount(); i++) {
            View plans = catalog.getChildAt(i).findViewById(id(home, "itemCatalogRv"));
            if (plans != null) {
                if (plans.getVisibility() == View.VISIBLE) {
                    open = lines.size();
                }
                lines.add(catalog.getChildAt(i));
            }
        }
        if (!lines.isEmpty()) {
            click(lines.get((open + 1) % lines.size()).findViewById(id(home, "lobTv")));
        }
        return false;
    }

    /**
     * The cart home's Inbox (the drawer's first feature) searched for the cart of that id, as the
     * agent types it in the search field: once the inbox lists that one cart.
     */
    public static Activity inbox(CartMainActivity home, String cartId) {
        click(home.findViewById(id(home, "backIv")));
        RecyclerView features = home.findViewById(id(home, "planDetailsRv"));
        layOut(home);
        TextView first = (TextView) features.getChildAt(0);
        assertTrue("Inbox".contentEquals(first.getText()));
        click(first);
        InboxActivity inbox = (InboxActivity) next(home);
        TextView search = inbox.findViewById(id(inbox, "etCafSearch"));
        search.setText(cartId);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView carts = inbox.findViewById(id(inbox, "rvPendingList"));
        InboxViewModel paging = new ViewModelProvider(inbox).get(InboxViewModel.class);
        assertTrue(cartId + " is not listed alone", await(inbox, () -> Boolean.FALSE.equals(paging.getLoadingState().getValue())
                && carts.getAdapter().getItemCount() == 1 && layOut(carts) != null && carts.getChildCount() == 1));
        return inbox;
    }

    /** The task list's first item's menu (its meatballs) and its option that reads option, tapped: the screen it starts. */
    public static Activity itemOption(Activity tasks, String option) {
        click(layOut(tasks).findViewById(id(tasks, "meatBallsIv")));
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < options.getMenu().size(); i++) {
            MenuItem item = options.getMenu().getItem(i);
            if (option.contentEquals(item.getTitle())) {
                shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(item);
                return next(tasks);
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Runs the main looper (and lets the stand-in server answer) until the condition holds or 30 s pass. */
    public static boolean await(Activity activity, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return condition.getAsBoolean();
    }

    /** Taps a text field (it takes the focus) and types text into it. */
    public static void type(View field, String text) {
        assertTrue("can't focus " + field, field.requestFocus());
        ((EditText) field).setText(text);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        assertNotNull("no such view", view);
        assertTrue("not enabled: " + view, view.isEnabled());
        view.performClick();
        idle();
    }

    public static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static View layOut(Activity activity) {
        return layOut(activity.getWindow().getDecorView());
    }

    public static View layOut(Dialog dialog) {
        assertNotNull("no dialog", dialog);
        return layOut(dialog.getWindow().getDecorView());
    }

    /** The phone's camera app, which the screen asked for a picture, takes one (the shutter tapped) and hands it back. */
    public static void takePicture(Activity caller) {
        answer(caller, camera -> find(camera.getWindow().getDecorView(), "Shutter").performClick());
    }

    /**
     * The screen that caller asked for a result (the app that answers its Intent) opens and, used
     * so (use, until it closes), hands its result back.
     */
    public static void answer(Activity caller, java.util.function.Consumer<Activity> use) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("nothing asked for", asked);
        android.content.pm.ResolveInfo app = caller.getPackageManager().resolveActivity(asked.intent, 0);
        assertNotNull("no app for " + asked.intent, app);
        Activity answering = start(new Intent(asked.intent).setClassName(app.activityInfo.packageName, app.activityInfo.name));
        assertTrue("the answer of " + answering, await(answering, () -> {
            use.accept(answering);
            return answering.isFinishing();
        }));
        shadowOf(caller).receiveResult(asked.intent, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
        idle();
    }

    public static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The shown view whose text is text (the first one in the tree, depth first), or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return clickable(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself when it takes taps, else the nearest parent that does. */
    private static View clickable(View view) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.isClickable()) {
                return at;
            }
        }
        return view;
    }

    /** Every shown text under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}
