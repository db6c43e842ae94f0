package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import c6.c5_2;

import com.jalvelin.app.MainActivity;
import com.jalvelin.app.app.App;
import com.jalvelin.app.data.db.MainDatabase;
import com.jalvelin.app.di.DbModule$provideAppDb$1;
import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel;
import com.jalvelin.app.ui.game.viewmodel.GameViewModel;
import com.jalvelin.app.ui.levels.LevelsFragment;
import com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel;
import com.jalvelin.app.ui.result.ResultFragment;
import com.jalvelin.app.ui.result.viewmodel.ResultViewModel;
import com.jalvelin.app.ui.settings.SettingsFragment;
import com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel;

import app.dao.LevelDao;
import app.dao.LevelDiffDao;
import dao.SettingsDao;

import level.LevelRepository;

import repository.GameRepository;

import store.SettingsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Application-wide component holding the database and DAO providers that every ViewModelImpl below
 * reads from.
 */
public final class AppComponent extends SingletonComponentBase {
  public final o8.a_2 appModule;

  public final AppComponent self = this;

  public s8.a_2<MainDatabase> mainDatabaseProvider;

  public s8.a_2<SettingsDao> firstDaoProvider;

  public s8.a_2<LevelDao> secondDaoProvider;

  public s8.a_2<LevelDiffDao> thirdDaoProvider;

  public AppComponent(o8.a_2 appModuleParam) {
    this.appModule = appModuleParam;
    // Only providers are created here, and nothing is built until a provider's get is called.
    initialize(appModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final o8.a_2 appModuleParam) {
    // Each provider is wrapped so that its value is created only once.
    s8.a_2<MainDatabase> databaseProvider = new SingletonSwitchingProvider<>(self, 1);
    // Ids passed to SingletonSwitchingProvider must match the cases in its get: 0 SettingsDao, 1
    // MainDatabase, 2 LevelDao, 3 LevelDiffDao.
    this.mainDatabaseProvider = !(databaseProvider instanceof q8.a_2) ? new q8.a_2<>(databaseProvider) : databaseProvider;
    // DAO cases read mainDatabaseProvider only inside get, so all four fields must be assigned
    // before the first get, in any order.
    s8.a_2<SettingsDao> settingsDaoProvider = new SingletonSwitchingProvider<>(self, 0);
    this.firstDaoProvider = !(settingsDaoProvider instanceof q8.a_2) ? new q8.a_2<>(settingsDaoProvider) : settingsDaoProvider;
    s8.a_2<LevelDao> levelDaoProvider = new SingletonSwitchingProvider<>(self, 2);
    this.secondDaoProvider = !(levelDaoProvider instanceof q8.a_2) ? new q8.a_2<>(levelDaoProvider) : levelDaoProvider;
    s8.a_2<LevelDiffDao> levelDiffDaoProvider = new SingletonSwitchingProvider<>(self, 3);
    this.thirdDaoProvider = !(levelDiffDaoProvider instanceof q8.a_2) ? new q8.a_2<>(levelDiffDaoProvider) : levelDiffDaoProvider;
  }

  @Override
  public void inject(App app) {
  }

  @Override
  public m8.b_2 b() {
    // Returns a new builder on each call.
    return new ServiceBuilder(self);
  }

  /**
   * Keeps no built value, so every call to get runs its case again.
   */
  public static final class SingletonSwitchingProvider<T> implements s8.a_2<T> {
    public final AppComponent singletonC;

    public final int id;

    public SingletonSwitchingProvider(AppComponent singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: { // SettingsDao
          // Goes through mainDatabaseProvider, never a fresh id 1 provider, because that would
          // build a second database.
          SettingsDao settingsDao = singletonC.mainDatabaseProvider.get().settingsDao();
          // Fails here with a NullPointerException rather than handing a null DAO to a repository.
          Objects.requireNonNull(settingsDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) settingsDao;
        }

        case 1: { // MainDatabase
          Context context = o8.b_2.a(singletonC.appModule);
          // Database file is named "db". Room copies databases/game.db from assets only when that
          // file does not exist yet.
          RoomDatabase.Builder<MainDatabase> builder = Room.databaseBuilder(context, MainDatabase.class, "db");
          builder.createFromAsset("databases/game.db");
          builder.addCallback(new DbModule$provideAppDb$1());
          // Every call reaches build, so each direct call yields another database object.
          return (T) builder.build();
        }

        case 2: { // LevelDao
          LevelDao levelDao = singletonC.mainDatabaseProvider.get().levelDao();
          Objects.requireNonNull(levelDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) levelDao;
        }

        case 3: { // LevelDiffDao
          LevelDiffDao levelDiffDao = singletonC.mainDatabaseProvider.get().levelDiffDao();
          Objects.requireNonNull(levelDiffDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) levelDiffDao;
        }

        // An id outside 0 to 3 is a wiring error and fails at once.
        default: throw new AssertionError(id);
      }
    }
  }

  public static final class ServiceBuilder implements m8.b_2 {
    public final AppComponent singletonC;


    public ServiceBuilder(AppComponent singletonC) {
      this.singletonC = singletonC;
    }

  }

  public static final class ActivityRetainedImpl extends ActivityRetainedComponentBase {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl self = this;

    public s8.a_2 managerProvider;

    public ActivityRetainedImpl(AppComponent singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      s8.a_2 provider = new ActivityRetainedSwitchingProvider<>(singletonC, self, 0);
      this.managerProvider = !(provider instanceof q8.a_2) ? new q8.a_2<>(provider) : provider;
    }

    @Override
    public m8.a_2 a() {
      return new ActivityBuilder(singletonC, self);
    }

    @Override
    public k8.a_2 b() {
      return ((k8.a_2)(managerProvider.get()));
    }
  }

  public static final class ActivityBuilder implements m8.a_2 {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public Activity activity;

    public ActivityBuilder(AppComponent singletonC, ActivityRetainedImpl retainedC) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;

    }

  }

  /**
   * Per view model owner. View models are built on demand and never kept here.
   */
  public static final class ViewModelImpl extends ViewModelComponentBase {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public final ViewModelImpl self = this;

    public s8.a_2<GameSettingsViewModel> gameSettingsViewModelProvider;

    public s8.a_2<GameViewModel> gameViewModelProvider;

    public s8.a_2<LevelsViewModel> levelsViewModelProvider;

    public s8.a_2<ResultViewModel> resultViewModelProvider;

    public s8.a_2<SettingsViewModel> settingsViewModelProvider;

    public ViewModelImpl(AppComponent singletonC,
        ActivityRetainedImpl retainedC, b0_2 viewModelStoreOwnerParam) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;

      initialize(viewModelStoreOwnerParam);

    }

    private void initialize(final b0_2 viewModelStoreOwnerParam) {
      // Ids 0 to 4 must match the cases in SwitchingProvider.get and the class names in a().
      this.gameSettingsViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 0);
      this.gameViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 1);
      this.levelsViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 2);
      this.resultViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 3);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 4);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, s8.a_2<e0_2>> a() {
      // Keys are fully qualified class names and must be the same set listed in FragmentImpl.c.
      c5_2 mapBuilder = new c5_2(5);
      mapBuilder.a.put("com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel", gameSettingsViewModelProvider);
      mapBuilder.a.put("com.jalvelin.app.ui.game.viewmodel.GameViewModel", gameViewModelProvider);
      mapBuilder.a.put("com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel", levelsViewModelProvider);
      mapBuilder.a.put("com.jalvelin.app.ui.result.viewmodel.ResultViewModel", resultViewModelProvider);
      mapBuilder.a.put("com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel", settingsViewModelProvider);
      // With five entries the empty branch is never taken, and callers get a read-only map.
      return mapBuilder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapBuilder.a);
    }

    /**
     * Returns a new GameRepository on each call, built from the shared LevelDao and LevelDiffDao
     * providers.
     */
    public final GameRepository getViewModelFactory() {
      return new GameRepository(singletonC.secondDaoProvider.get(), singletonC.thirdDaoProvider.get());
    }

    /**
     * Returns a new LevelRepository on each call, built from the LevelDao provider.
     */
    public final LevelRepository getSettingsFactory(
        ) {
      return new LevelRepository(singletonC.secondDaoProvider.get());
    }
  }

  public static final class SwitchingProvider<T> implements s8.a_2<T> {
    public final ViewModelImpl viewModelImpl;

    public final int id;

    public SwitchingProvider(AppComponent singletonC, ActivityRetainedImpl retainedC,
        ViewModelImpl viewModelImpl, int id) {
      this.viewModelImpl = viewModelImpl;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each call constructs a new view model. ResultViewModel and SettingsViewModel each receive
      // their own new repository instances.
      switch (id) {
        case 0: // com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel 
        return (T) new GameSettingsViewModel(new SettingsRepository(viewModelImpl.singletonC.firstDaoProvider.get()));

        case 1: // com.jalvelin.app.ui.game.viewmodel.GameViewModel 
        return (T) new GameViewModel(o8.b_2.a(viewModelImpl.singletonC.appModule), viewModelImpl.getViewModelFactory());

        case 2: // com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel 
        return (T) new LevelsViewModel(viewModelImpl.getSettingsFactory());

        case 3: // com.jalvelin.app.ui.result.viewmodel.ResultViewModel 
        return (T) new ResultViewModel(o8.b_2.a(viewModelImpl.singletonC.appModule), viewModelImpl.getViewModelFactory(), viewModelImpl.getSettingsFactory());

        case 4: // com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel 
        return (T) new SettingsViewModel(viewModelImpl.getViewModelFactory(), viewModelImpl.getSettingsFactory(), new SettingsRepository(viewModelImpl.singletonC.firstDaoProvider.get()));

        // An id outside 0 to 4 fails at once.
        default: throw new AssertionError(id);
      }
    }
  }

  public static final class ViewModelCBuilder implements m8.d_2 {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public b0_2 viewModelStoreOwner;

    public ViewModelCBuilder(AppComponent singletonC, ActivityRetainedImpl retainedC) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;

    }

  }

  public static final class ActivityRetainedSwitchingProvider<T> implements s8.a_2<T> {

    public ActivityRetainedSwitchingProvider(AppComponent singletonC,
        ActivityRetainedImpl retainedC, int id) {
    }

    // The retained lifecycle is the only binding provided here.
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Ignores the id, so each call creates a new object.
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }

  public static final class ActivityImpl extends ActivityComponentBase {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public final ActivityImpl self = this;

    public ActivityImpl(AppComponent singletonC, ActivityRetainedImpl retainedC,
        Activity activityParam) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;


    }

    @Override
    public m8.c_2 b() {
      return new FragmentBuilder(singletonC, retainedC, self);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  public static final class FragmentBuilder implements m8.c_2 {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public final ActivityImpl activityImpl;

    public Fragment fragment;

    public FragmentBuilder(AppComponent singletonC, ActivityRetainedImpl retainedC,
        ActivityImpl activityImpl) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;
      this.activityImpl = activityImpl;


    }

  }

  public static final class FragmentImpl extends FragmentComponentBase {
    public final ActivityImpl activityImpl;

    public FragmentImpl(AppComponent singletonC, ActivityRetainedImpl retainedC,
        ActivityImpl activityImpl, Fragment fragmentParam) {
      this.activityImpl = activityImpl;


    }

    @Override
    public void injectGameFragment(GameFragment gameFragment) {
    }

    @Override
    public void injectResultFragment(ResultFragment resultFragment) {
    }

    @Override
    public n8.a_2.b_2 c() {
      ActivityImpl activity = activityImpl;
      // A null Application fails here, before any key set or builder is made.
      Application application = u5.a_2.b(activity.singletonC.appModule.a);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // These names must match the map keys in ViewModelImpl.a exactly.
      ArrayList<String> keys = new ArrayList<>(5);
      keys.add("com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel");
      keys.add("com.jalvelin.app.ui.game.viewmodel.GameViewModel");
      keys.add("com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel");
      keys.add("com.jalvelin.app.ui.result.viewmodel.ResultViewModel");
      keys.add("com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel");
      // Five keys always take the last branch, giving an unmodifiable set with no defined order.
      Set<String> keySet = keys.isEmpty() ? Collections.emptySet()
          : keys.size() == 1 ? Collections.singleton(keys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(keys));
      // Builds a new builder on each call, sharing this activity's singleton and retained
      // components.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(activity.singletonC, activity.retainedC);
      return new n8.a_2.b_2(application, keySet, viewModelCBuilder);
    }

    @Override
    public void injectLevelsFragment(LevelsFragment levelsFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }
  }
}
