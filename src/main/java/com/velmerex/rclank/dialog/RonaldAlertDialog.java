/*
 * Builds, styles and shows a custom alert dialog in one step. Builder collects text, colours,
 * icon, animation, listeners and the cancel flag through chained setters. build() creates a themed
 * Dialog, fills the views of R.layout.alert, wires both buttons and calls show() before returning.
 * The returned RonaldAlertDialog only copies the builder's settings and has no methods of its own,
 * so the dialog is already on screen when the caller receives it. Button texts and colours left at
 * null or 0 keep the layout's defaults.
 */
package com.velmerex.rclank.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmerex.rclank.R;

public class RonaldAlertDialog {

    private String title;
    private String message;
    private Activity activity;
    private int icon;
    private Animacion animation;
    private Icono visibility;
    private RonaldAlertDialogListener pListener;
    private RonaldAlertDialogListener nListener;
    private String positiveBtnText;
    private String negativeBtnText;
    private int pBtnColor;
    private int nBtnColor;
    private int bgColor;
    private boolean cancel;



    /**
     * This constructor is reached only through Builder.build(), after the dialog is shown.
     * messageHtml, pTextColor and the Dialog stay on the builder and are not copied here.
     */
    private RonaldAlertDialog(Builder builder) {
        title = builder.title;
        message = builder.message;
        activity = builder.activity;
        icon = builder.icon;
        animation = builder.animation;
        visibility = builder.visibility;
        pListener = builder.pListener;
        nListener = builder.nListener;
        positiveBtnText = builder.positiveBtnText;
        negativeBtnText = builder.negativeBtnText;
        pBtnColor = builder.pBtnColor;
        nBtnColor = builder.nBtnColor;
        bgColor = builder.bgColor;
        cancel = builder.cancel;

    }

    /**
     * Fields keep Java defaults until a setter runs, so an unset cancel is false and an unset
     * animation is null.
     */
    public static class Builder {


        private String title;
        private String message;
        private Activity activity;
        private int icon;
        private Animacion animation;
        private Icono visibility;
        private RonaldAlertDialogListener pListener;
        private RonaldAlertDialogListener nListener;
        private String positiveBtnText;
        private String negativeBtnText;
        private int pBtnColor;
        private int nBtnColor;
        private int bgColor;
        private int pTextColor;
        private boolean cancel;
        /**
         * Holds the most recently built Dialog; the click listeners read this field when they
         * dismiss.
         */
        Dialog dialog;
        /**
         * When non-null this replaces the plain message in build().
         */
        private Spanned messageHtml = null;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.bgColor = color;
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageHtml(Spanned spanned) {
            this.messageHtml = spanned;
            return this;
        }


        public Builder setPositiveBtnText(String positiveBtnText) {
            this.positiveBtnText = positiveBtnText;
            return this;
        }

        public Builder setTextColorPositive(int pTextColor) {
            this.pTextColor = pTextColor;
            return this;
        }

        public Builder setNegativeBtnText(String negativeBtnText) {
            this.negativeBtnText = negativeBtnText;
            return this;
        }

        /**
         * Stores a colour, not a drawable; build() paints it into the button's existing
         * GradientDrawable background.
         */
        public Builder setNegativeBtnBackground(int negativeBtnBackground) {
            this.nBtnColor = negativeBtnBackground;
            return this;
        }

        /**
         * Icon and visibility are set together; with any visibility other than Visible, build()
         * hides both the icon and the background view.
         */
        public Builder setIcon(int icon, Icono visibility) {
            this.icon = icon;
            this.visibility = visibility;
            return this;
        }

        public Builder setAnimation(Animacion animation) {
            this.animation = animation;
            return this;
        }

        public Builder OnPositiveClicked(RonaldAlertDialogListener positiveListener) {
            this.pListener = positiveListener;
            return this;
        }

        public Builder OnNegativeClicked(RonaldAlertDialogListener negativeListener) {
            this.nListener = negativeListener;
            return this;
        }

        /**
         * Passed straight to Dialog.setCancelable; false stops the back key from cancelling the
         * dialog.
         */
        public Builder isCancellable(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public RonaldAlertDialog build() {
            // This first Dialog is replaced by whichever branch below matches; with a null
            // animation the last branch creates an unthemed Dialog(activity).
            dialog = new Dialog(activity, R.style.PopTheme1);

            if (animation == Animacion.POP) {
                try {
                    dialog = new Dialog(activity, R.style.PopTheme1);
                } catch (Exception e) {
                }

            } else if (animation == Animacion.SIDE) {

                dialog = new Dialog(activity, R.style.SideTheme);

            } else if (animation == Animacion.SLIDE) {
                dialog = new Dialog(activity, R.style.SlideTheme);
            } else dialog = new Dialog(activity);
            // requestWindowFeature must run before setContentView, which Android enforces. The
            // transparent window background lets the layout's own shapes form the visible edges.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancel);
            dialog.setContentView(R.layout.alert);



            View background = dialog.findViewById(R.id.background);
            TextView titles = dialog.findViewById(R.id.title);
            TextView messages = dialog.findViewById(R.id.message);
            ImageView icons = dialog.findViewById(R.id.icon);
            Button negativeBtn = dialog.findViewById(R.id.negativeBtn);
            Button positiveBtn = dialog.findViewById(R.id.positiveBtn);

            // Title and message are always written, even when null.
            titles.setText(title);
            messages.setText(message);

            // If both a message and messageHtml are set, the spanned text overwrites the plain
            // one, because it is applied second.
            if(messageHtml!=null){
                messages.setText(messageHtml);
            }

            if (positiveBtnText != null) {
                positiveBtn.setText(positiveBtnText);
            }
            if (pBtnColor != 0) {
                // A colour value of 0 counts as unset, so fully transparent black cannot be
                // chosen. The cast requires the layout to give the button a GradientDrawable
                // background.
                GradientDrawable shape = (GradientDrawable) positiveBtn.getBackground();
                shape.setColor(pBtnColor);
            }
            if (nBtnColor != 0) {
                GradientDrawable shape = (GradientDrawable) negativeBtn.getBackground();
                shape.setColor(nBtnColor);
            }
            if (negativeBtnText != null) {
                negativeBtn.setText(negativeBtnText);
            }

            icons.setImageResource(icon);

            // Hiding the icon also hides the background view, so a bgColor set below only shows
            // when the icon is Visible.
            if (visibility == Icono.Visible) {
                icons.setVisibility(View.VISIBLE);
            } else {
                icons.setVisibility(View.GONE);
                background.setVisibility(View.GONE);
            }
            if (bgColor != 0) {
                background.setBackgroundColor(bgColor);
            }
            if (pTextColor != 0) {
                positiveBtn.setTextColor(pTextColor);
            }


            // The listener runs before dismiss(), so it still sees the dialog open; without a
            // listener the button only dismisses.
            if (pListener != null) {
                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pListener.OnClick();
                        dialog.dismiss();
                    }
                });
            } else {

                positiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            // Like the positive button, a negative click dismisses the dialog, after nListener
            // when one is set.
            if (nListener != null) {
                // This forces the button visible, but the empty-text check below can still hide
                // it.
                negativeBtn.setVisibility(View.VISIBLE);
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nListener.OnClick();
                        dialog.dismiss();
                    }
                });
            } else {
                negativeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }


            // Without negative text only the positive button is shown, at full width
            if (negativeBtn.getText().toString().equals("")) {
                negativeBtn.setVisibility(View.GONE);
                // The check above reads the button's current text, so layout default text counts
                // as well as negativeBtnText. The cast requires the button's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) positiveBtn.getLayoutParams();
                params.weight = 100.0f;
                positiveBtn.setLayoutParams(params);
            }


            // Each call to build() creates and shows a new Dialog and overwrites the dialog field
            // that earlier listeners dismiss.
            dialog.show();
            return new RonaldAlertDialog(this);
        }


    }

}
