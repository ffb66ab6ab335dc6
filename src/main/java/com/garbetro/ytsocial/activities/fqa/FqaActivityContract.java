/*
 * Declares the Fqa screen's contract, in which the view receives a fetched list of Fqa items and
 * the presenter declares no methods.
 */
package com.garbetro.ytsocial.activities.fqa;

import com.garbetro.ytsocial.base.BaseContract;
import com.garbetro.ytsocial.models.general.Fqa;

import java.util.ArrayList;

public interface FqaActivityContract extends BaseContract {

    interface View extends BaseContract.View{
        void onFqaFetched(ArrayList<Fqa> result);
    }

    interface Presenter<V extends FqaActivityContract.View> {

    }
}
