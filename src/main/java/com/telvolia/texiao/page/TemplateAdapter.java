/*
 * Binds TemplateItem rows for the template list and reuses the row views that the ListView hands
 * back. Each getView fills in the cover, name, price and lock state, and asks TextureHelper about
 * the lock state every time. A template unlocked since the last draw therefore shows as unlocked
 * after notifyDataSetChanged.
 */
package com.telvolia.texiao.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.model.TemplateItem;
import com.telvolia.qique.R;
import com.telvolia.texiao.texture.TextureHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per template: cover, name, price and whether it is unlocked.
 */
class TemplateAdapter extends BaseAdapter {

	private final Activity activity;
	private final LayoutInflater inflater;
	/**
	 * Starts empty, so getCount is 0 before setTemplates is called; setTemplates keeps the list it
	 * is given and does not copy it.
	 */
	private List<TemplateItem> templates = new ArrayList<TemplateItem>();

	TemplateAdapter(Activity activity) {
		this.activity = activity;
		inflater = activity.getLayoutInflater();
	}

	void setTemplates(List<TemplateItem> list) {
		templates = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return templates.size();
	}

	@Override
	public Object getItem(int position) {
		return templates.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they do not stay stable when a new list is set.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row still holds another template's content, so every field below is set on
		// each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_template_layout, null);
		}
		TemplateItem item = templates.get(position);
		ImageView cover = (ImageView) convertView.findViewById(R.id.template_cover);
		// A bundled picture is the cover; templates without one show the launcher picture.
		if (item.getResImageId() != 0) {
			cover.setImageResource(item.getResImageId());
		} else {
			cover.setImageResource(R.drawable.ic_launcher);
		}
		((TextView) convertView.findViewById(R.id.template_name)).setText(item.getTemplateName());
		((TextView) convertView.findViewById(R.id.template_price)).setText(item.getTemplatePrice() + "积分");
		boolean unlocked = TextureHelper.isItemUnlocked(activity, item);
		TextView state = (TextView) convertView.findViewById(R.id.template_state);
		state.setText(unlocked ? "已解锁" : "点击解锁");
		// The selected state lets the row's drawables style unlocked templates differently from
		// locked ones.
		state.setSelected(unlocked);
		return convertView;
	}
}
