/*
 * Binds LoginActivity's view fields from the layout and sends clicks back to it. inject looks up
 * each required view by id and casts it into the matching field. For the forgot-password text, the
 * login button and base_ll, it also installs a listener that forwards the click to target.onClick.
 * reset nulls the six fields that inject assigned; base_ll has no field, so there is nothing to
 * clear for it.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class LoginActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
        // The description string names the field or method in the error findRequiredView raises
        // when the id is missing, so the layout must contain every id looked up here.
        View view = finder.findRequiredView(source, R.id.et_username, "field 'etName'");
        target.etName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForget' and method 'onClick'");
        target.tvForget = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login_name_delete, "field 'nameView'");
        target.nameView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_login_password_delete, "field 'passwordView'");
        target.passwordView = (ImageView) view;
        // This container is wired only for clicks, so a tap outside the inputs reaches onClick,
        // which hides the keyboard.
        view = finder.findRequiredView(source, R.id.base_ll, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
    }

    public static void reset(LoginActivity target) {
        target.etName = null;
        target.etPwd = null;
        target.tvForget = null;
        target.btLogin = null;
        target.nameView = null;
        target.passwordView = null;
    }
}
