/*
 * Builds the template tab and keeps its balance label and TemplateAdapter, which reload refreshes
 * from TextureHelper's balance and TemplateRegistry's templates. Row taps reach unlock through
 * TemplateItemClickListener, and the good-review button is handled by GoodReviewClickListener.
 * Both listeners use the page's activity. createView must run before reload, clear or unlock,
 * because they use the views it creates.
 */
package com.telvolia.texiao.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvolia.model.TemplateItem;
import com.telvolia.qique.MyActivity;
import com.telvolia.qique.R;
import com.telvolia.template2.TemplateRegistry;
import com.telvolia.texiao.texture.TextureHelper;

import java.util.ArrayList;

/**
 * The template tab: the points balance and every shipped template with its cover, price and
 * whether it is unlocked. Tapping a locked template spends its price to unlock it; the good-review
 * button earns points.
 */
public class TemplatePage {

	/**
	 * Package-level so that the click listeners can start activities and reach the stores through
	 * it.
	 */
	final MyActivity activity;
	private TextView priceView;
	private TemplateAdapter adapter;

	public TemplatePage(MyActivity activity) {
		this.activity = activity;
	}

	public View createView(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_template_page, null);
		priceView = (TextView) view.findViewById(R.id.template_price_text);
		adapter = new TemplateAdapter(activity);
		ListView listView = (ListView) view.findViewById(R.id.template_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TemplateItemClickListener(this));
		view.findViewById(R.id.good_review_button).setOnClickListener(new GoodReviewClickListener(this));
		return view;
	}

	/**
	 * Shows the balance and the templates as they stand now.
	 */
	public void reload() {
		priceView.setText("积分：" + TextureHelper.getPrice(activity));
		// A fresh copy is made each time, so the adapter never holds the registry's own list.
		adapter.setTemplates(new ArrayList<TemplateItem>(TemplateRegistry.getTemplates()));
	}

	/**
	 * Empties only the list; the balance label keeps its last text.
	 */
	public void clear() {
		adapter.setTemplates(new ArrayList<TemplateItem>());
	}

	/**
	 * An unlocked template is left as it is. A locked one is unlocked only when the balance covers
	 * its price, which is then taken from the balance.
	 */
	void unlock(TemplateItem item) {
		if (TextureHelper.isItemUnlocked(activity, item)) {
			return;
		}
		int price = item.getTemplatePrice();
		// Example: with a balance of 20 and a price of 30, the toast shows and nothing changes;
		// with a balance of 30, the template unlocks and the balance becomes 0.
		if (TextureHelper.getPrice(activity) < price) {
			Toast.makeText(activity, "积分不足，解锁需要" + price + "积分", Toast.LENGTH_SHORT).show();
			return;
		}
		// Spending comes before unlocking, and the reload after both redraws the new balance and
		// the row's unlocked state.
		TextureHelper.subtractPrice(activity, price);
		TextureHelper.unlockItem(activity, item);
		reload();
	}
}
