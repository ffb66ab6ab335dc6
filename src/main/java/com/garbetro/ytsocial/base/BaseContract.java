/*
 * Defines the contract between screens and their presenters. View lists the UI helpers that
 * BaseActivity and BaseFragment implement. Presenter takes a View type, so a presenter can reach
 * these helpers through getView between attachView and detachView.
 */
package com.garbetro.ytsocial.base;

import android.app.Activity;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;

public interface BaseContract {

    interface View{

        void onError(String message);

        void onError(int resId);

        void showProgress();

        void showProgressWithLabels(String label,String details);

        void hideProgress();

        boolean isProgress();

        void openInfoDialog(String message, String title, Activity activity);

        void openInfoDialog(String message, String title);

        boolean isNetworkAvailable();

        boolean isValidEmail(CharSequence target);

        boolean isPhoneValid(String phone);

        String getEditTextValue(EditText editText);

        void twoOptionDialog(String title, String desc, String positiveBut, String negativeBut, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback);

    }

    /**
     * The bound V extends View lets a presenter call every View method on whatever getView
     * returns.
     */
    interface Presenter<V extends View>{

        void attachView(V mvpview);

        void detachView();

        V getView();

        boolean isEmpty(String data);


    }
}
