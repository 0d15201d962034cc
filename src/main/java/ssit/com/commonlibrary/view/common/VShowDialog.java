/*
 * A Dialog subclass whose nested Builder collects a title, a message or custom content view, an
 * optional icon, two button texts with listeners and a cancel listener. The setters only store
 * values and return the builder for chaining. Nothing is built until createCustomDialog, which
 * reads the stored fields and fills an inflated layout with them. The resulting dialog is half the
 * screen width, ignores taps outside it, and has a close icon that cancels it.
 */
package ssit.com.commonlibrary.view.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ssit.com.commonlibrary.R;

public class VShowDialog extends Dialog {
    public VShowDialog(Context context) {
        super(context);
    }

    public VShowDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String message;
        private String title;
        /**
         * -1 means no icon; createCustomDialog shows the image only for ids greater than zero.
         */
        private int imgId = -1;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnCancelListener onCancelListener;
        private Context context;
        /**
         * Used only when no message is set, because the message branch takes precedence.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // getString drops any styling in the resource text, since the message is kept as a
            // String.
            this.message = context.getString(message);
            return this;
        }


        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         * If a message is set, the contentView is not
         * added to the Dialog...
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            // The resource id is resolved to text right away through the builder's context, not
            // when the dialog is created.
            this.positiveButtonText = context
                    .getString(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = context
                    .getString(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            // Runs whenever the dialog is cancelled, including by the back key and by the close
            // icon.
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setMessageIcon(int imgId) {
            // Only ids greater than zero take effect; 0 or the default -1 hides the image.
            this.imgId = imgId;
            return this;
        }

        /**
         * The builder's context must be an Activity, because it is cast to one to read the display
         * size; any other Context throws ClassCastException.
         */
        public VShowDialog createCustomDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final VShowDialog dialog = new VShowDialog(context,
                    R.style.VDialog);
            // Taps outside are ignored, but the back key and the close icon still cancel, because
            // the dialog stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);

            View layout = inflater.inflate(
                    R.layout.v_coustom_dialog_layout, null);
            final Window dialogWindow = dialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            // Half the screen width: a 1080 px wide display gives a 540 px wide dialog.
            int width = (int) (dm.widthPixels * 0.5);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = width;
            dialogWindow.setAttributes(lp);
            dialog.setContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title
            ((TextView) layout.findViewById(R.id.title_custom)).setText(title);
            // set the cancel listener
            if (onCancelListener != null) {
                dialog.setOnCancelListener(onCancelListener);
            }
            // A button stays visible only when it has both a text and a listener; a missing text
            // or a missing listener hides it.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton_btn_custom))
                        .setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    ((Button) layout
                            .findViewById(R.id.positiveButton_btn_custom))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener receives this dialog and BUTTON_POSITIVE;
                                    // nothing dismisses the dialog here, so the listener must
                                    // dismiss or cancel it if it should close.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                } else {
                    layout.findViewById(R.id.positiveButton_btn_custom)
                            .setVisibility(View.GONE);
                }
            } else {
                layout.findViewById(R.id.positiveButton_btn_custom)
                        .setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton_btn_custom))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((Button) layout
                            .findViewById(R.id.negativeButton_btn_custom))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Same contract as the positive button: the negative listener
                                    // decides whether the dialog closes.
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                } else {
                    layout.findViewById(R.id.negativeButton_btn_custom)
                            .setVisibility(View.GONE);
                }
            } else {
                layout.findViewById(R.id.negativeButton_btn_custom)
                        .setVisibility(View.GONE);
            }
            ImageView dele = (ImageView) layout.findViewById(R.id.img_dele_custom);

            dele.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // cancel rather than dismiss, so a listener set through setOnCancelListener
                    // also fires.
                    dialog.cancel();
                }
            });
            // When both a message and a content view are set, only the message is shown; otherwise
            // the content area's default children are removed before the custom view is added.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message_custom))
                        .setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content_custom))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content_custom))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ImageView iv = (ImageView) layout.findViewById(R.id.image_custom);
            if (imgId > 0) {
                iv.setBackgroundResource(imgId);
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);

            return dialog;
        }
    }
}
