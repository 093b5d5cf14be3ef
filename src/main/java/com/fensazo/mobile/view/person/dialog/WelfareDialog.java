/*
 * Builds a centered dialog that shows a cover image, a name, an intro text and a countdown line.
 * The Builder stores values and listeners through chained setters, and create() reads them all at
 * once. create() inflates the layout, fills the views and wires the clicks. The close view calls
 * the negative listener with BUTTON_NEGATIVE, and the name view calls the positive listener with
 * BUTTON_POSITIVE; both pass the dialog itself. Setters must run before create(), and both
 * listeners must be set before their views can be clicked.
 */
package com.fensazo.mobile.view.person.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.TimeUtils;

public class WelfareDialog extends BaseDialog {
	public WelfareDialog(Context context, int style) {
		super(context, style);
	}

	public static final class Builder {
		private Context ctx;
		private String cover;
		private String name;
		private String intro;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.ctx = context;
		}

		public Builder setCover(String cover) {
			this.cover = cover;
			return this;
		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setIntro(String intro) {
			this.intro = intro;
			return this;
		}

		public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
			this.positiveListener = listener;
			return this;
		}

		public Builder setNagetiveListener(DialogInterface.OnClickListener listener) {
			this.negativeListener = listener;
			return this;
		}

		public WelfareDialog create() {
			// The dialog is created first so the click lambdas below can capture it and hand it to
			// the listeners.
			WelfareDialog dialog = new WelfareDialog(ctx, R.style.CommentDialog);
			View root = LayoutInflater.from(ctx).inflate(R.layout.dialog_welfare, null);

			ImageView welfare_cover = root.findViewById(R.id.welfare_cover);
			ImageLoader.getInstance().displayImage(cover, ctx, welfare_cover);

			TextView welfare_name = root.findViewById(R.id.welfare_name);
			welfare_name.setText(name);

			TextView welfare_recomend = root.findViewById(R.id.welfare_recomend);
			welfare_recomend.setText(intro);

			// The countdown is the milliseconds from now until the Date returned by
			// TimeUtils.getDayEnd. It is set once here. One day is at most 86,400,000 ms, which is
			// below 2^31, so the int cast on the next line does not overflow.
			long s = TimeUtils.getDayEnd(System.currentTimeMillis()).getTime() - System.currentTimeMillis();
			TextView count_down = root.findViewById(R.id.welfare_count_down);
			count_down.setText("倒计时："+StringUtils.formatTime((int) s));

			// The lambda calls negativeListener without a null check, so the listener has to be
			// set before this view is clicked.
			root.findViewById(R.id.welfare_close)
					.setOnClickListener(v -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
			//领取福利
			root.findViewById(R.id.welfare_name)
					.setOnClickListener(v -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
			// The content view is set only after every child view is filled and wired.
			dialog.setContentView(root);

			dialog.setCenterParams();
			return dialog;
		}
	}
}
