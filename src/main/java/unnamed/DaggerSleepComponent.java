/*
 * Builds and wires the app's dependency graph. The Builder collects four modules, fills in
 * defaults for the optional ones and creates SingletonComponentImpl. That component immediately
 * assigns its providers for the database, the HealthEntryRepository, the OkHttpClient, two
 * Retrofit instances, the two APIs, the session data source, the repository, the use case and
 * SleepRecordViewModel. Nested builder/impl pairs create the retained, activity, fragment, view,
 * view-model and service scopes, and each child keeps references to its ancestor scopes so it can
 * reach their bindings. Each SwitchingProvider turns an int id into one construction branch, and
 * DoubleCheck wrapping makes a binding a one-per-component instance built on the first get().
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.galrira.android.app.thehealth.TheHealthApplication;
import com.galrira.android.app.thehealth.activity.MainActivity;
import com.galrira.android.app.thehealth.activity.SleepAnalyzeActivity;
import com.galrira.android.app.thehealth.activity.SleepAnalyzeActivity_MembersInjector;
import com.galrira.android.app.thehealth.api.AsleepApi;
import com.galrira.android.app.thehealth.api.TheHealthApi;
import com.galrira.android.app.thehealth.data.datasource.AsleepSessionDataSource;
import com.galrira.android.app.thehealth.data.datasource.TheHealthDataSource;
import com.galrira.android.app.thehealth.receiver.SleepAlarmReceiver;
import com.galrira.android.app.thehealth.room.TheHealthDatabase;
import com.galrira.android.app.thehealth.service.SleepRecordService;
import com.galrira.android.app.thehealth.service.SleepRecordViewModel;
import com.galrira.android.app.thehealth.viewmodel.MainViewModel;
import com.galrira.android.app.thehealth.viewmodel.SleepAnalyzeViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only holds the static builder() entry point and the nested scope classes; the private
 * constructor means it is never instantiated.
 */
public final class DaggerSleepComponent {
  private DaggerSleepComponent() {
  }

  /**
   * Every call returns a new Builder, so modules set on one builder never affect a graph built
   * from another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for one singleton graph; only the application context module is required,
   * and the other three get defaults in build().
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public AsleepSessionModule dataSourceModule;

    public SleepModule repositoryModule;

    public AsleepModule useCaseModule;

    private Builder() {
    }

    /**
     * Each setter rejects null with checkNotNull, so a field that is still null after setup means
     * its setter was never called; build() relies on that to decide when to use defaults.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder dataSourceModule(AsleepSessionModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder repositoryModule(SleepModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder useCaseModule(AsleepModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * Throws IllegalStateException through checkBuilderRequirement if applicationContextModule was
     * never set. Each call constructs a new SingletonComponentImpl with its own cached singletons.
     */
    public ComponentBindings.AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are written back into the builder fields, so a second build() on the same builder
      // reuses these module objects but still produces a separate component.
      if (dataSourceModule == null) {
        this.dataSourceModule = new AsleepSessionModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new SleepModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new AsleepModule();
      }
      return new SingletonComponentImpl(applicationContextModule, dataSourceModule, repositoryModule, useCaseModule);
    }
  }

  /**
   * Carries all four ancestor scopes so the component it builds can reach any parent binding; the
   * view must be supplied before build().
   */
  public static final class ViewWithFragmentCBuilder implements ComponentBindings.ViewWithFragmentSubcomponent.ViewWithFragmentBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    private ViewWithFragmentCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ComponentBindings.ViewWithFragmentSubcomponent build() {
      // Fails with IllegalStateException when view() was not called; view() itself already refuses
      // null.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds only references to its ancestor scopes; any binding it needs is resolved through those
   * parents.
   */
  public static final class ViewWithFragmentCImpl extends ComponentBindings.ViewWithFragmentSubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds a fragment scope under a given activity scope; fragment() must be called before
   * build().
   */
  public static final class FragmentCBuilder implements ComponentBindings.FragmentSubcomponent.FragmentBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ComponentBindings.FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment scope; it defines no bindings of its own and forwards view-model factory requests to
   * its activity.
   */
  public static final class FragmentCImpl extends ComponentBindings.FragmentSubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegating to the activity means a fragment gets the same view-model key map and the same
     * kind of ViewModelCBuilder as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment scope as the fourth ancestor, and each call yields a new builder with
     * no view set yet.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Builds a view scope directly under an activity, without a fragment in between.
   */
  public static final class ViewCBuilder implements ComponentBindings.ViewSubcomponent.ViewBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    private ViewCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ComponentBindings.ViewSubcomponent build() {
      // Fails with IllegalStateException when view() was not called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View scope holding only ancestor references.
   */
  public static final class ViewCImpl extends ComponentBindings.ViewSubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Builds an activity scope under a retained scope; activity() must be called before build().
   */
  public static final class ActivityCBuilder implements ComponentBindings.ActivitySubcomponent.ActivityBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ComponentBindings.ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity scope that injects activities and hands out builders for fragment, view and
   * view-model scopes.
   */
  public static final class ActivityCImpl extends ComponentBindings.ActivitySubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Delegates to the private helper, which sets the DAO field from the singleton provider.
     */
    @Override
    public void injectSleepAnalyzeActivity(SleepAnalyzeActivity sleepAnalyzeActivity) {
      injectSleepAnalyzeActivity2(sleepAnalyzeActivity);
    }

    /**
     * Pairs the key map from getViewModelKeys() with a new ViewModelCBuilder; the factory uses the
     * builder later to create a ViewModelCImpl for each view model it makes.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Maps each view-model key string to a Boolean taken from a module method. The three flag
     * methods are called again on every invocation, and LazyClassKeyMap keys the map by those
     * strings instead of by loaded classes.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.of(ImmutableMap.of(ViewModelKeys.mainViewModel, Boolean.valueOf(ViewModelModule.FlagModule.provideFlag()), ViewModelKeys.sleepAnalyzeViewModel, Boolean.valueOf(SleepAnalyzeViewModelModule.SleepAnalyzeFlagModule.provideSleepAnalyzeFlag()), ViewModelKeys.sleepRecordViewModel, Boolean.valueOf(SleepDaggerModules.SleepFeatureModule.isSleepRecordEnabled())));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a fresh builder, so every view-model scope starts without a
      // SavedStateHandle or lifecycle set.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * asleepLogDaoProvider is a DoubleCheck provider, so every injected SleepAnalyzeActivity gets
     * the same HealthEntryRepository instance as the rest of the graph.
     */
    private SleepAnalyzeActivity injectSleepAnalyzeActivity2(SleepAnalyzeActivity instance) {
      SleepAnalyzeActivity_MembersInjector.injectAsleepLogDao(instance, singletonCImpl.asleepLogDaoProvider.get());
      return instance;
    }

    /**
     * String keys for the activity-side key map; they are computed once when this class is
     * initialized.
     */
    public static final class ViewModelKeys {
      public static String sleepAnalyzeViewModel = StringDecoder.decode(new byte[]{}, -806147928, 53339563, 1744052741, -1543926380, false);

      public static String mainViewModel = StringDecoder.decode(-1280460004, new byte[]{}, -1647693369, false);

      public static String sleepRecordViewModel = StringDecoder.decode(1129372708, -1476349661, new byte[]{}, false);

      // Fields that keep the view model types referenced.
      public SleepAnalyzeViewModel sleepAnalyzeViewModelType;

      public MainViewModel mainViewModelType;

      public SleepRecordViewModel sleepRecordViewModelType;

      private ViewModelKeys() {
      }
    }
  }

  /**
   * Both savedStateHandle() and viewModelLifecycle() must be called before build(), or build()
   * throws IllegalStateException.
   */
  public static final class ViewModelCBuilder implements ComponentBindings.ViewModelSubcomponent.ViewModelBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ComponentBindings.ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model scope created once for each view model the factory builds. Its providers are not
   * wrapped in DoubleCheck, so each get() constructs a new view model.
   */
  public static final class ViewModelCImpl extends ComponentBindings.ViewModelSubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<SleepAnalyzeViewModel> sleepAnalyzeViewModelProvider;

    private ViewModelCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Builds a new data source on every call around the singleton TheHealthApi, so only the API
     * instance is shared.
     */
    private TheHealthDataSource theHealthDataSource() {
      return new TheHealthDataSource(singletonCImpl.theHealthApiProvider.get());
    }

    /**
     * Also unscoped. Building one MainViewModel calls this twice, once through
     * sleepResultRepository() and once through sleepReportUseCase(), so that view model gets two
     * SleepReportRepository and two TheHealthDataSource instances backed by one TheHealthApi.
     */
    private SleepReportRepository sleepReportRepository() {
      return new SleepReportRepository(theHealthDataSource());
    }

    private SleepResultRepository sleepResultRepository() {
      return new SleepResultRepository(sleepReportRepository());
    }

    private SleepReportUseCase sleepReportUseCase() {
      return new SleepReportUseCase(sleepReportRepository());
    }

    /**
     * Assigns the two providers used by getHiltViewModelMap(). Integer.parseInt throws
     * NumberFormatException if StringDecoder.decode returns text that is not an integer.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id becomes 1 when the parsed number is greater than 1 and 0 otherwise; get() treats 0
      // as MainViewModel and 1 as SleepAnalyzeViewModel.
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          Integer.parseInt(StringDecoder.decode(-45967856, -1296367687, 945314229, new byte[]{-110}, -658180577, false)) > 1 ? 1 : 0);
      // The id becomes 0 when the parsed number is at most 0 and 1 otherwise.
      this.sleepAnalyzeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
          Integer.parseInt(StringDecoder.decode(402077448, -802126760, new byte[]{}, 942860443, false)) <= 0 ? 0 : 1);
    }

    /**
     * Builds a new map on every call. The raw Provider casts let the three typed providers fit the
     * Provider<ViewModel> value type, and they hold because each one returns a ViewModel subclass.
     * The sleep-record entry comes from the singleton's unscoped provider, so it also builds a new
     * instance on every get().
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(ViewModelKeys.mainViewModel, ((Provider) mainViewModelProvider), ViewModelKeys.sleepAnalyzeViewModel, ((Provider) sleepAnalyzeViewModelProvider), ViewModelKeys.sleepRecordViewModel, ((Provider) singletonCImpl.sleepRecordViewModelProvider)));
    }

    /**
     * Empty, since no view model here is registered for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Key strings for the provider map in getHiltViewModelMap(), computed once when this class is
     * initialized.
     */
    public static final class ViewModelKeys {
      public static String sleepAnalyzeViewModel = StringDecoder.decode(1675402980, 851300466, new byte[]{}, -211643907, false);

      public static String mainViewModel = StringDecoder.decode(1843750376, 1353994295, new byte[]{}, 33542304, 2080665531, false);

      public static String sleepRecordViewModel = StringDecoder.decode(new byte[]{}, -1346663666, 1870482387, -1970412107, 2107733523, false);

      // Fields that keep the view model types referenced.
      public SleepAnalyzeViewModel sleepAnalyzeViewModelType;

      public MainViewModel mainViewModelType;

      public SleepRecordViewModel sleepRecordViewModelType;

      private ViewModelKeys() {
      }
    }

    /**
     * Lets one class stand in for several bindings; the id fixed at construction selects the
     * branch that get() runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // MainViewModel
          // Combines the singleton context, the cached use case and the cached DAO with a fresh
          // SleepResultRepository and SleepReportUseCase built for this call.
          return (T) new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.useCaseProvider.get(), viewModelCImpl.sleepResultRepository(), viewModelCImpl.sleepReportUseCase(), singletonCImpl.asleepLogDaoProvider.get());

          case 1: // SleepAnalyzeViewModel
          return (T) new SleepAnalyzeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.asleepLogDaoProvider.get());

          // Any id other than 0 or 1 ends in AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a SavedStateHandleHolder before build(); savedStateHandleHolder() rejects null.
   */
  public static final class ActivityRetainedCBuilder implements ComponentBindings.ActivityRetainedSubcomponent.ActivityRetainedBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ComponentBindings.ActivityRetainedSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Scope that spans an activity's configuration changes and is the parent of every ActivityCImpl
   * built from it.
   */
  public static final class ActivityRetainedComponentImpl extends ComponentBindings.ActivityRetainedSubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the result, so each retained scope creates one
      // ActivityRetainedLifecycle, on the first get(). The id becomes 0 when the parsed number is
      // at most 1 and 1 otherwise.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl,
          Integer.parseInt(StringDecoder.decode(-1067054686, -832728768, new byte[]{}, false)) <= 1 ? 0 : 1));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same instance on every call within this retained scope.
      return activityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;

      public final ActivityRetainedComponentImpl activityRetainedCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Only id 0 has a branch; any other id throws AssertionError.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a Service through service() before build(); null is rejected at once.
   */
  public static final class ServiceCBuilder implements ComponentBindings.ServiceSubcomponent.ServiceBuilder {
    public final SingletonComponentImpl singletonCImpl;

    public Service service;

    private ServiceCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ComponentBindings.ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service scope; it injects SleepRecordService with a view model built on the singleton.
   */
  public static final class ServiceCImpl extends ComponentBindings.ServiceSubcomponent {
    public final SingletonComponentImpl singletonCImpl;

    public final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void inject(SleepRecordService sleepRecordService) {
      injectSleepRecordService(sleepRecordService);
    }

    /**
     * Calls createSleepRecordViewModel() instead of the provider, so every injected service gets
     * its own SleepRecordViewModel while sharing the singleton DAO.
     */
    private SleepRecordService injectSleepRecordService(SleepRecordService instance) {
      SleepRecordServiceMembersInjector.injectSleepRecordViewModel(instance, singletonCImpl.createSleepRecordViewModel());
      return instance;
    }
  }

  /**
   * Root of the graph. It owns the modules and every singleton provider, and it creates the
   * retained and service scopes.
   */
  public static final class SingletonComponentImpl extends ComponentBindings.AppComponent {
    public final AsleepModule useCaseModule;

    public final ApplicationContextModule applicationContextModule;

    public final AsleepSessionModule dataSourceModule;

    public final SleepModule repositoryModule;

    public final SingletonComponentImpl singletonCImpl = this;

    /**
     * All provider fields are assigned in initialize() before the constructor returns. Their get()
     * methods read the other fields only when called, so the order of assignment inside
     * initialize() doesn't matter as long as nothing calls get() earlier.
     */
    public Provider<AsleepReportUseCase> useCaseProvider;

    public Provider<TheHealthDatabase> databaseProvider;

    public Provider<HealthEntryRepository> asleepLogDaoProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<AsleepApi> asleepApiProvider;

    public Provider<AsleepSessionDataSource> asleepSessionDataSourceProvider;

    public Provider<AsleepRepository> repositoryProvider;

    public Provider<Retrofit> retrofitProvider2;

    public Provider<TheHealthApi> theHealthApiProvider;

    public Provider<SleepRecordViewModel> sleepRecordViewModelProvider;

    /**
     * Module fields are stored before initialize() runs, because the SwitchingProvider branches
     * read them from this instance.
     */
    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
        AsleepSessionModule dataSourceModuleParam, SleepModule repositoryModuleParam,
        AsleepModule useCaseModuleParam) {
      this.useCaseModule = useCaseModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.dataSourceModule = dataSourceModuleParam;
      this.repositoryModule = repositoryModuleParam;
      initialize(applicationContextModuleParam, dataSourceModuleParam, repositoryModuleParam, useCaseModuleParam);
    }

    /**
     * Builds the same view model as SwitchingProvider case 10, without going through a provider,
     * and returns a new instance on every call.
     */
    private SleepRecordViewModel createSleepRecordViewModel() {
      return SleepRecordViewModelFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), asleepLogDaoProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final AsleepSessionModule dataSourceModuleParam, final SleepModule repositoryModuleParam,
        final AsleepModule useCaseModuleParam) {
      // The id becomes 1 when the parsed number is greater than 0 and 0 otherwise; case 1 builds
      // TheHealthDatabase and case 0 builds HealthEntryRepository.
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<TheHealthDatabase>(singletonCImpl,
          Integer.parseInt(StringDecoder.decode(-1401525690, new byte[]{96}, 1643997409, 892638537, false)) > 0 ? 1 : 0));
      // The id becomes 1 when the parsed number is greater than 1 and 0 otherwise.
      this.asleepLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<HealthEntryRepository>(singletonCImpl,
          Integer.parseInt(StringDecoder.decode(1113238739, new byte[]{72}, -890534490, -507244554, false)) > 1 ? 1 : 0));
      // Fixed id 7; caching means both Retrofit branches, ids 6 and 9, receive this same
      // OkHttpClient.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      // Fixed id 6 builds a Retrofit through RetrofitFactory; it is separate from
      // retrofitProvider2, although both use one client.
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      // The id becomes 5 when the parsed number is greater than 4 and 4 otherwise.
      this.asleepApiProvider = DoubleCheck.provider(new SwitchingProvider<AsleepApi>(singletonCImpl,
          Integer.parseInt(StringDecoder.decode(-651605651, new byte[]{36}, -995536087, 1447562618, false)) > 4 ? 5 : 4));
      // The id becomes 3 when the parsed number is at most 3 and 4 otherwise.
      this.asleepSessionDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AsleepSessionDataSource>(singletonCImpl,
          Integer.parseInt(StringDecoder.decode(-1936669807, new byte[]{-67}, -24085488, -76487152, -524953763, false)) <= 3 ? 3 : 4));
      // The id becomes 2 when the parsed number is at most 2 and 3 otherwise.
      this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<AsleepRepository>(singletonCImpl,
          Integer.parseInt(StringDecoder.decode(-1508357039, -1245942294, -471064232, new byte[]{-45}, 999422379, false)) <= 2 ? 2 : 3));
      // The id becomes 2 when the parsed number is greater than 1 and 1 otherwise.
      this.useCaseProvider = DoubleCheck.provider(new SwitchingProvider<AsleepReportUseCase>(singletonCImpl,
          Integer.parseInt(StringDecoder.decode(-1934648819, -499343302, new byte[]{}, false)) > 1 ? 2 : 1));
      // Fixed id 9 builds a second Retrofit through ProvideRetrofitFactory, and TheHealthApi is
      // built on it.
      this.retrofitProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 9));
      this.theHealthApiProvider = DoubleCheck.provider(new SwitchingProvider<TheHealthApi>(singletonCImpl, 8));
      // Not wrapped in DoubleCheck, so every get() builds a new SleepRecordViewModel; only the DAO
      // passed to it is shared.
      this.sleepRecordViewModelProvider = new SwitchingProvider<>(singletonCImpl, 10);
    }

    @Override
    public void injectTheHealthApplication(TheHealthApplication theHealthApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set every time.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained-scope builder that has no SavedStateHandleHolder yet.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the receiver's DAO from the cached provider, so receivers share the graph's single
     * HealthEntryRepository.
     */
    private SleepAlarmReceiver injectSleepAlarmReceiver(SleepAlarmReceiver instance) {
      SleepAlarmReceiverMembersInjector.injectAsleepLogDao(instance, asleepLogDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(SleepAlarmReceiver sleepAlarmReceiver) {
      injectSleepAlarmReceiver(sleepAlarmReceiver);
    }

    /**
     * Branches call other providers only inside get(), so each dependency is built the first time
     * it is requested. For example, case 2 reads repositoryProvider, case 3 reads
     * asleepSessionDataSourceProvider, case 4 reads asleepApiProvider, case 5 reads
     * retrofitProvider and case 6 reads okHttpClientProvider. Each DoubleCheck-wrapped result is
     * cached after its first build.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // HealthEntryRepository
          // Reads databaseProvider, so the database is opened before the DAO is taken from it.
          return (T) DatabaseDaoFactory.provideDao(singletonCImpl.databaseProvider.get());

          case 1: // TheHealthDatabase
          // Uses the application context from the required module, so the database lives as long
          // as the graph.
          return (T) TheHealthDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // AsleepReportUseCase
          return (T) RepositoryProvideFactory.provideRepository(singletonCImpl.useCaseModule, singletonCImpl.repositoryProvider.get());

          case 3: // AsleepRepository
          return (T) ProvideAsleepRepositoryFactory.provideSleepRepository(singletonCImpl.repositoryModule, singletonCImpl.asleepSessionDataSourceProvider.get());

          case 4: // AsleepSessionDataSource
          return (T) AsleepSessionDataSourceFactory.provideAsleepSessionDataSource(singletonCImpl.dataSourceModule, singletonCImpl.asleepApiProvider.get());

          case 5: // AsleepApi
          return (T) AsleepApiFactory.provideAsleepApi(singletonCImpl.retrofitProvider.get());

          case 6: // retrofit2.Retrofit
          return (T) RetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get());

          case 7: // okhttp3.OkHttpClient
          // Takes no inputs; DoubleCheck is what keeps it to one client for each graph.
          return (T) ProvideOkHttpClientFactory.provideOkHttpClient();

          case 8: // TheHealthApi
          return (T) TheHealthApiFactory.provideTheHealthApi(singletonCImpl.retrofitProvider2.get());

          case 9: // retrofit2.Retrofit
          return (T) ProvideRetrofitFactory.provideRetrofit(singletonCImpl.okHttpClientProvider.get());

          case 10: // SleepRecordViewModel
          return (T) SleepRecordViewModelFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.asleepLogDaoProvider.get());

          // Any id outside 0 to 10 throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
