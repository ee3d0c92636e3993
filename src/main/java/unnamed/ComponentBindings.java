/*
 * Declares a Dagger component tree for the app in Hilt's shape. A singleton root has two direct
 * children, activity-retained and service. The activity, view-model, fragment, view and
 * view-with-fragment components hang below the activity-retained one. Each subcomponent is
 * attached to its parent by a small module that names it in subcomponents and binds its nested
 * Builder to Hilt's generic builder type, and the parent installs that module. The entry-point
 * interfaces a component implements let Hilt's component managers fetch those builders at runtime.
 * The injector interfaces add member-injection methods for particular activities, the application,
 * a receiver and a service.
 */
package unnamed;

import com.galrira.android.app.thehealth.activity.MainActivity_GeneratedInjector;
import com.galrira.android.app.thehealth.activity.SleepAnalyzeActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ComponentBindings {
  /**
   * Serves only as a namespace for the nested types and is never instantiated.
   */
  private ComponentBindings() {
  }

  /**
   * The singleton root. Installing ActivityRetainedBindingModule and ServiceBindingModule makes
   * the activity-retained and service subcomponents its direct children. Implementing those two
   * builder entry points lets the managers obtain their builders from this component.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          AsleepSessionModule.class,
          DatabaseModule2.class,
          AsleepModule.class,
          SleepModule.class,
          ActivityRetainedBindingModule.class,
          ServiceBindingModule.class
      }
  )
  @Singleton
  public abstract static class AppComponent implements ApplicationInjector,
      SleepAlarmReceiverInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Created from ActivitySubcomponent.ActivityBuilder, which ActivityBindingModule exposes on
   * ActivityRetainedSubcomponent. Its FragmentBindingModule and ViewBindingModule hang the
   * fragment and view subcomponents below it. The two generated injector interfaces give it inject
   * methods for MainActivity and SleepAnalyzeActivity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentBindingModule.class,
          ViewBindingModule.class
      }
  )
  public abstract static class ActivitySubcomponent implements MainActivity_GeneratedInjector,
      SleepAnalyzeActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Dagger implements this builder. Because it extends ActivityComponentBuilder,
    // ActivityBindingModule can bind it to that type.
    @Subcomponent.Builder
    public interface ActivityBuilder extends ActivityComponentBuilder {
    }
  }

  /**
   * Naming ActivitySubcomponent here makes it a child of any component that installs this module,
   * which here is ActivityRetainedSubcomponent.
   */
  @dagger.Module(subcomponents = ActivitySubcomponent.class)
  public interface ActivityBindingModule {
    /**
     * Requests for ActivityComponentBuilder receive the subcomponent's own builder. As an abstract
     * Binds method, it needs no body.
     */
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivityBuilder builder);
  }

  /**
   * A child of ActivityRetainedSubcomponent through ViewModelBindingModule, so it sees that
   * component's bindings. The FlagModule and feature modules from the same enclosing classes are
   * installed on the retained component instead.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelModule.BindsModule.class,
          SleepAnalyzeViewModelModule.SleepAnalyzeBindsModule.class,
          SleepDaggerModules.SleepViewModelBindingModule.class
      }
  )
  public abstract static class ViewModelSubcomponent implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelBindingModule.
    @Subcomponent.Builder
    public interface ViewModelBuilder extends ViewModelComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = ViewModelSubcomponent.class)
  public interface ViewModelBindingModule {
    /**
     * Lets Hilt's view-model factory, which asks for the generic builder type, build this
     * subcomponent.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelBuilder builder);
  }

  /**
   * Has no modules of its own and only inherits bindings from ActivitySubcomponent, which is its
   * parent through ViewBindingModule.
   */
  @Subcomponent
  public abstract static class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewBuilder extends ViewComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = ViewSubcomponent.class)
  public interface ViewBindingModule {
    /**
     * Maps the generic ViewComponentBuilder request to this subcomponent's builder.
     */
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewSubcomponent.ViewBuilder builder);
  }

  /**
   * A child of ActivitySubcomponent. Installing ViewWithFragmentBindingModule gives views inside
   * fragments a child component of their own.
   */
  @Subcomponent(
      modules = ViewWithFragmentBindingModule.class
  )
  public abstract static class FragmentSubcomponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface FragmentBuilder extends FragmentComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = FragmentSubcomponent.class)
  public interface FragmentBindingModule {
    /**
     * Maps the generic FragmentComponentBuilder request to this subcomponent's builder.
     */
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentBuilder builder);
  }

  /**
   * A leaf with no modules, whose parent is FragmentSubcomponent.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = ViewWithFragmentSubcomponent.class)
  public interface ViewWithFragmentBindingModule {
    /**
     * Maps the generic ViewWithFragmentComponentBuilder request to this subcomponent's builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(ViewWithFragmentSubcomponent.ViewWithFragmentBuilder builder);
  }

  /**
   * A child of AppComponent. ActivityBindingModule and ViewModelBindingModule make both the
   * activity and the view-model subcomponents its children. The lifecycle, SavedStateHandle, flag
   * and sleep feature bindings installed here are therefore visible to both.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ViewModelModule.FlagModule.class,
          SleepAnalyzeViewModelModule.SleepAnalyzeFlagModule.class,
          SleepDaggerModules.SleepFeatureModule.class,
          ActivityBindingModule.class,
          ViewModelBindingModule.class
      }
  )
  public abstract static class ActivityRetainedSubcomponent implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
  public interface ActivityRetainedBindingModule {
    /**
     * Lets the builder entry point on AppComponent hand out this subcomponent's builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(ActivityRetainedSubcomponent.ActivityRetainedBuilder builder);
  }

  /**
   * A child of AppComponent with no modules. Implementing SleepRecordInjector gives it the inject
   * method for SleepRecordService.
   */
  @Subcomponent
  public abstract static class ServiceSubcomponent implements SleepRecordInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface ServiceBuilder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(subcomponents = ServiceSubcomponent.class)
  public interface ServiceBindingModule {
    /**
     * Maps the generic ServiceComponentBuilder request to this subcomponent's builder.
     */
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceBuilder builder);
  }
}
