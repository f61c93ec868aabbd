/*
 * Holds one text value as LiveData, set once in the constructor.
 */
package es.raldalor.raldalor.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SlideshowViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is slideshow fragment");
    }

    /**
     * Returned as read-only LiveData, so observers cannot change the value through it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
