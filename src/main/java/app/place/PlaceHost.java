package app.place;

import app.base.BaseViewModel;

/**
 * Declares no members of its own, so all behaviour comes from BaseViewModel.
 */
public final class PlaceHost extends BaseViewModel {
}
