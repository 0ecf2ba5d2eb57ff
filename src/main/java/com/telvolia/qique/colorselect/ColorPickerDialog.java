/*
 * Builds a colour dialog in code: a palette view 280 by 200 dp over a full-width button. The
 * dialog listens to the palette, keeps the last touched colour and paints the button with it. The
 * button's listener calls confirm, which hands that colour to the registered listener and
 * dismisses.
 */
package com.telvolia.qique.colorselect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvolia.qique.view.ColorPickerView;

/**
 * Shows a ColorPickerView above a button that carries the chosen colour. Touching the palette
 * changes the button's colour; the button hands that colour to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog implements ColorPickerView.ColorListener {

	private final Button okButton;
	private int color;
	private ColorPickerView.ColorListener listener;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		setTitle("选择颜色");
		// Multiplying by density turns the dp sizes into pixels: at density 2 the palette is 560
		// by 400 pixels.
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		ColorPickerView pickerView = new ColorPickerView(context);
		pickerView.setColorListener(this);
		layout.addView(pickerView, new LinearLayout.LayoutParams((int) (280 * density), (int) (200 * density)));
		okButton = new Button(context);
		okButton.setText("确定");
		okButton.setOnClickListener(new ColorOkClickListener(this));
		layout.addView(okButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
		// This call must come after okButton is created, because onColorChanged paints the button;
		// it also makes the initial colour the one confirm sends if the palette is never touched.
		onColorChanged(initialColor);
	}

	public void setOnColorChangedListener(ColorPickerView.ColorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onColorChanged(int newColor) {
		color = newColor;
		okButton.setBackgroundColor(newColor);
		// Dark text on light colours, light text on dark ones.
		okButton.setTextColor(Color.red(newColor) + Color.green(newColor) + Color.blue(newColor) > 384
				? Color.BLACK : Color.WHITE);
	}

	final void confirm() {
		// With no listener set, confirm only dismisses.
		if (listener != null) {
			listener.onColorChanged(color);
		}
		dismiss();
	}
}
