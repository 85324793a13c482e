/*
 * Keeps a detail screen's selected flag as LiveData and an observableLazy field whose value comes
 * from the nested Initializer, passed to MiscUtils.createSynchronizedLazy.
 */
package detail;

import androidx.databinding.a_2;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import lang.Lazy;

import util.MiscUtils;

import functions.Factory0;

import lambda.LambdaBase;

public final class DetailViewModel extends BaseViewModel {

    public final Lazy observableLazy = MiscUtils.createSynchronizedLazy(Initializer.INSTANCE);
    /**
     * Created with no value, so observers get nothing until a Boolean is set or posted.
     */
    public final MutableLiveData<Boolean> selected = new MutableLiveData();

    /**
     * One shared, stateless instance; each invoke call returns a new a_2 built with 4.
     */
    public static final class Initializer extends LambdaBase implements Factory0 {

        public static final Initializer INSTANCE = new Initializer();

        public Initializer() {
            super(0);
        }

        @Override
        public final a_2 invoke() {
            return new a_2(4);
        }
    }
}
