/*
 * Exercises the template page of MyActivity: the points balance label, one row per registered
 * template with its name, price and state, and unlocking by tapping a row. start launches the app
 * and opens the template tab, and the helpers look rows up through the list adapter by template
 * id, not by position. A new install holds 10 points. Unlocks and the balance must survive a new
 * start, and the review reward is judged from a time stored in the "template" shared preferences.
 */
package com.telvolia.texiao.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.model.TemplateItem;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.qique.StartApp;
import com.telvolia.template.TemplateConfig;
import com.telvolia.template2.TemplateRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemplatePageTest {

    private MyActivity activity;

    /**
     * Clicking this layout shows the template list, and every helper below reads views that exist
     * only after it. The controller is returned so a test can pause, resume or destroy the
     * activity.
     */
    private ActivityController<MyActivity> start() throws Exception {
        ActivityController<MyActivity> controller = StartApp.startApp();
        activity = controller.get();
        activity.findViewById(R.id.mytemplate_layout).performClick();
        return controller;
    }

    private String balance() {
        return ((TextView) activity.findViewById(R.id.template_price_text)).getText().toString();
    }

    /**
     * Builds a fresh row view from the adapter for the first item with the id, so its text matches
     * what the adapter renders now. An unknown id fails the test instead of returning null.
     */
    private View row(int templateId) {
        ListView list = (ListView) activity.findViewById(R.id.template_list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((TemplateItem) adapter.getItem(i)).getTemplateId() == templateId) {
                return adapter.getView(i, null, list);
            }
        }
        throw new AssertionError("no row for template " + templateId);
    }

    private String state(int templateId) {
        return ((TextView) row(templateId).findViewById(R.id.template_state)).getText().toString();
    }

    /**
     * performItemClick runs the list's item click listener with the row view, passing the position
     * as both position and id.
     */
    private void tap(int templateId) {
        ListView list = (ListView) activity.findViewById(R.id.template_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (((TemplateItem) list.getItemAtPosition(i)).getTemplateId() == templateId) {
                list.performItemClick(row(templateId), i, i);
            }
        }
    }

    @Test
    public void aNewInstallShowsTheBalanceAndTheTemplatesWith20And22Unlocked() throws Exception {
        start();
        assertEquals("积分：10", balance());
        assertEquals(TemplateRegistry.getTemplates().size(),
                ((ListView) activity.findViewById(R.id.template_list)).getCount());
        for (TemplateItem item : TemplateRegistry.getTemplates()) {
            int id = item.getTemplateId();
            View row = row(id);
            assertEquals(item.getTemplateName(), ((TextView) row.findViewById(R.id.template_name)).getText().toString());
            assertEquals(item.getTemplatePrice() + "积分", ((TextView) row.findViewById(R.id.template_price)).getText().toString());
            // Only templates 20 and 22 show the unlocked label; every other row shows the
            // tap-to-unlock label.
            assertEquals(id == 20 || id == 22 ? "已解锁" : "点击解锁", state(id));
        }
    }

    @Test
    public void aTemplateCostingMoreThanTheBalanceStaysLockedWithTheMessage() throws Exception {
        start();
        // Template 7 costs more than the 10-point balance, so the tap only shows the shortage
        // toast and changes neither its state nor the balance.
        tap(7);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("积分不足"));
        assertEquals("点击解锁", state(7));
        assertEquals("积分：10", balance());
    }

    @Test
    public void oneTheBalanceCoversIsUnlockedForItsPriceAndStaysUnlockedAfterANewStart() throws Exception {
        ActivityController<MyActivity> first = start();
        // The balance drops from 10 to 0, so template 1 costs exactly 10.
        tap(1);
        assertEquals("积分：0", balance());
        assertEquals("已解锁", state(1));
        // The first activity is destroyed before the second start, so the balance and unlock seen
        // next must come from storage. TemplateRegistry then reports state 1 for template 1.
        first.pause().stop().destroy();

        start();
        assertEquals("积分：0", balance());
        assertEquals("已解锁", state(1));
        assertEquals(1, TemplateRegistry.findById(1).getState());
    }

    @Test
    public void theGoodReviewButtonOpensTheMarketAndAReturnMoreThanThreeMinutesLaterAddsTheRewardOnce() throws Exception {
        ActivityController<MyActivity> controller = start();
        activity.findViewById(R.id.good_review_button).performClick();
        // The button must start ACTION_VIEW on TemplateConfig.MARKET_URL. Coming straight back
        // grants nothing, because too little time has passed.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(TemplateConfig.MARKET_URL, market.getDataString());
        controller.pause().resume();
        assertEquals("积分：10", balance());

        // Four minutes pass: the time noted at the tap is moved back by that much.
        SharedPreferences prefs = activity.getSharedPreferences("template", Context.MODE_PRIVATE);
        // With "haopingtime" now 4 minutes in the past, the next resume is past the 3-minute
        // limit: 10 points plus the 100 reward gives 110.
        prefs.edit().putLong("haopingtime", prefs.getLong("haopingtime", 0) - 4 * 60 * 1000).commit();
        controller.pause().resume();
        assertEquals("您已获得好评的100积分，谢谢您!", ShadowToast.getTextOfLatestToast());
        assertEquals("积分：110", balance());
        // Another resume leaves 110, so the reward is credited only once.
        controller.pause().resume();
        assertEquals("积分：110", balance());
    }
}
