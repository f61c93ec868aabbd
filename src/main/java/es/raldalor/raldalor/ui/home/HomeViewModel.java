package es.raldalor.raldalor.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's ViewModel. The screen keeps no state of its own yet.
 */
public class HomeViewModel extends ViewModel {
}
