/*
 * Carries out the nearby view model's loading work as Kotlin Function1 callbacks, with an integer
 * kind choosing the callback. Kind 0 takes a section number and starts a repository request for
 * tags, events or news on the IO scheduler, then maps and collects the results through
 * CallbackAdapter and ListMapper stages. The resulting Singles are subscribed with further
 * HomeLoader instances, wrapped in CallbackAdapter, as success and error listeners, and each
 * Disposable is added to the view model's CompositeDisposable. The success kinds write items,
 * nearby pins, the loading flag and the empty state back to the view model; the error kinds hand
 * the Throwable to onError.
 */
package app.home;

import app.callbacks.MultiCallback;

import app.functional.ResponseMapper;

import app.config.AppConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Event;
import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.data.remote.model.Tag;
import th.go.pridarix.namtang.data.repository.MainRepository;

public final class HomeLoader implements Function1 {
    public final int kind;
    /**
     * Shared target: every branch reads or writes fields of this view model, so the several
     * HomeLoader instances built in case 0 all act on the same state.
     */
    public final NearbyViewModel viewModel;

    public HomeLoader(NearbyViewModel nearbyViewModel, int i) {
        this.kind = i;
        this.viewModel = nearbyViewModel;
    }

    // The kind picks which of the view model's callbacks this instance performs.
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NearbyViewModel nearbyViewModel = this.viewModel;
        switch (i) {
            // The input is a section number: 2 loads tags, 3 loads events and 25 loads news. Null
            // or any other value starts nothing and just returns Unit.
            case 0:
                MainRepository mainRepository = nearbyViewModel.repository;
                CompositeDisposable compositeDisposable = nearbyViewModel.disposables;
                Integer num = (Integer) obj;
                if (num != null && num.intValue() == 2) {
                    String language = AppConfig.getSettings().getLanguage();
                    // getLanguage must not return null; this check throws before any request is
                    // built, and the same applies to the events path below.
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    Single<BaseResponse<List<Tag>>> allTags = mainRepository.getAllTags(language);
                    ListMapper transform = new ListMapper(5);
                    CallbackAdapter inputTransformer = new CallbackAdapter(transform, 8);
                    // The request runs on the IO scheduler; kind 8 flattens the response and kind 9
                    // maps each tag, and the items arrive as one list.
                    Single tagItems = allTags.flatMapObservable(inputTransformer).subscribeOn(Schedulers.io()).map(new CallbackAdapter(new ListMapper(6), 9)).toList();
                    // Success kind 6 and error kind 7 are wrapped as consumers with adapter kinds
                    // 10 and 11, and both of those route accept to HomeLoader.
                    HomeLoader homeLoader = new HomeLoader(nearbyViewModel, 6);
                    CallbackAdapter success = new CallbackAdapter(homeLoader, 10);
                    HomeLoader homeLoader2 = new HomeLoader(nearbyViewModel, 7);
                    Disposable callbackObserver = tagItems.subscribe(success, new CallbackAdapter(homeLoader2, 11));
                    // Adding the subscription ties its lifetime to the view model's
                    // CompositeDisposable, so disposing or clearing that container cancels a
                    // request still in flight.
                    compositeDisposable.add(callbackObserver);
                } else if (num != null && num.intValue() == 3) {
                    String language2 = AppConfig.getSettings().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language2, "getLanguage(...)");
                    Single<BaseResponse<List<Event>>> events = mainRepository.getEvents(language2);
                    ListMapper transform2 = new ListMapper(7);
                    CallbackAdapter inputTransformer2 = new CallbackAdapter(transform2, 16);
                    // One events stream (one request) feeds two subscriptions below.
                    Observable sharedEvents = events.flatMapObservable(inputTransformer2).subscribeOn(Schedulers.io()).cache();
                    // Events kept by the kind 17 filter become EventViewModel items through kind
                    // 18 for the list; success kind 10 and error kind 11 then handle the collected
                    // result.
                    Single eventItems = sharedEvents.filter(new CallbackAdapter(new ListMapper(10), 17)).map(new CallbackAdapter(new ListMapper(11), 18)).toList();
                    HomeLoader homeLoader3 = new HomeLoader(nearbyViewModel, 10);
                    Disposable callbackObserver2 = eventItems.subscribe(new CallbackAdapter(homeLoader3, 19), new CallbackAdapter(new HomeLoader(nearbyViewModel, 11), 20));
                    compositeDisposable.add(callbackObserver2);
                    // The pin path posts through kind 8 to nearby. Its failures go to a separate
                    // callback rather than to onError.
                    Single eventPins = sharedEvents.filter(new CallbackAdapter(new ListMapper(8), 13)).map(new CallbackAdapter(new ListMapper(9), 14)).toList();
                    HomeLoader homeLoader4 = new HomeLoader(nearbyViewModel, 8);
                    Disposable callbackObserver3 = eventPins.subscribe(new CallbackAdapter(homeLoader4, 15), new MultiCallback(new ResponseMapper(3), 19));
                    compositeDisposable.add(callbackObserver3);
                } else if (num != null && num.intValue() == 25) {
                    // Unlike tags and events, news first clears the list, raises the loading flag
                    // and resets the empty state. setValue applies these right away on the calling
                    // thread, before the request starts.
                    nearbyViewModel.items.setValue(CollectionsKt.emptyList());
                    nearbyViewModel.isLoading.setValue(Boolean.TRUE);
                    nearbyViewModel.emptyState.setValue(null);
                    Single<BaseResponse<List<News>>> newsList = mainRepository.getNewsList(null, null);
                    ListMapper transform3 = new ListMapper(12);
                    CallbackAdapter inputTransformer3 = new CallbackAdapter(transform3, 21);
                    Single newsItems = newsList.flatMapObservable(inputTransformer3).subscribeOn(Schedulers.io()).map(new CallbackAdapter(new ListMapper(13), 22)).toList();
                    HomeLoader homeLoader5 = new HomeLoader(nearbyViewModel, 12);
                    CallbackAdapter success2 = new CallbackAdapter(homeLoader5, 24);
                    HomeLoader homeLoader6 = new HomeLoader(nearbyViewModel, 13);
                    // Results go to kind 12, which ends loading and checks for an empty list, and
                    // errors go to kind 13.
                    Disposable callbackObserver4 = newsItems.subscribe(success2, new CallbackAdapter(homeLoader6, 25));
                    compositeDisposable.add(callbackObserver4);
                }
                return unit;
            case 1:
                // Cases 1, 4, 6, 10 and 12 share this body: the list is posted, loading ends, and
                // an empty list also posts empty-state code 2. For example, zero tags gives items
                // = [], isLoading = false and emptyState = 2. postValue is used because, with
                // subscribeOn and no observeOn, the results arrive on an IO thread.
                List list = (List) obj;
                nearbyViewModel.items.postValue(list);
                nearbyViewModel.isLoading.postValue(Boolean.FALSE);
                if (list.isEmpty()) {
                    nearbyViewModel.emptyState.postValue(2);
                }
                return unit;
            case 2:
                // Error kinds 2, 5, 7, 11 and 13 all pass the Throwable straight to the view
                // model's onError.
                nearbyViewModel.onError((Throwable) obj);
                return unit;
            case 3:
                List list2 = (List) obj;
                // Kinds 3, 8 and 9 post the pins to nearby without touching loading.
                nearbyViewModel.nearby.postValue(list2);
                return unit;
            case 4:
                List list3 = (List) obj;
                nearbyViewModel.items.postValue(list3);
                nearbyViewModel.isLoading.postValue(Boolean.FALSE);
                if (list3.isEmpty()) {
                    nearbyViewModel.emptyState.postValue(2);
                }
                return unit;
            case 5:
                nearbyViewModel.onError((Throwable) obj);
                return unit;
            case 6:
                List list4 = (List) obj;
                nearbyViewModel.items.postValue(list4);
                nearbyViewModel.isLoading.postValue(Boolean.FALSE);
                if (list4.isEmpty()) {
                    nearbyViewModel.emptyState.postValue(2);
                }
                return unit;
            case 7:
                nearbyViewModel.onError((Throwable) obj);
                return unit;
            case 8:
                List list5 = (List) obj;
                nearbyViewModel.nearby.postValue(list5);
                return unit;
            case 9:
                List list6 = (List) obj;
                nearbyViewModel.nearby.postValue(list6);
                return unit;
            case 10:
                List list7 = (List) obj;
                nearbyViewModel.items.postValue(list7);
                nearbyViewModel.isLoading.postValue(Boolean.FALSE);
                if (list7.isEmpty()) {
                    nearbyViewModel.emptyState.postValue(2);
                }
                return unit;
            case 11:
                nearbyViewModel.onError((Throwable) obj);
                return unit;
            case 12:
                List list8 = (List) obj;
                nearbyViewModel.items.postValue(list8);
                nearbyViewModel.isLoading.postValue(Boolean.FALSE);
                if (list8.isEmpty()) {
                    nearbyViewModel.emptyState.postValue(2);
                }
                return unit;
            case 13:
                nearbyViewModel.onError((Throwable) obj);
                return unit;
            case 14:
                // Kind 14 posts items without clearing the loading flag and without checking for
                // an empty list.
                List list9 = (List) obj;
                nearbyViewModel.items.postValue(list9);
                return unit;
            default:
                // Every kind above 14 lands here: the argument must be a Throwable, but it is
                // ignored and only the loading flag is cleared.
                Throwable throwable = (Throwable) obj;
                nearbyViewModel.isLoading.postValue(Boolean.FALSE);
                return unit;
        }
    }
}
