/*
 * Builds the object graph for an exercise solution screen. The builder collects the exercise,
 * prefix, params, filter, config and id, and the constructor wires them in initialize into
 * providers. Each later factory receives earlier providers as inputs. create returns the UI from
 * solutionUiProvider. For each solution, componentBuilderProvider hands out a
 * FeatureComponentBuilder whose build makes a SolutionFeatureComponent. That nested graph reuses
 * the parent's providers and yields a new SolutionItemViewModel on each createViewModel call.
 * Providers must be assigned in dependency order, because every factory is handed the field's
 * value at the moment it is created.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.exercise.objective.MemberShipState;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.exercise.objective.solution.SolutionUI;
import com.vallenix.android.exercise.timer.TimerParam;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.extra_service.QuestionCard;
import com.vallenix.android.shenlun.trainingcamp.data.CampSolution;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

public final class ExerciseSolutionComponent implements ExerciseComponent {
    /**
     * Captured by the anonymous provider in initialize, where this would mean that provider rather
     * than the component. Field initializers run before the constructor body, so self is already
     * set when initialize runs.
     */
    public final ExerciseSolutionComponent self = this;
    /**
     * Taken directly from BaseActivityFactory.create(module) without cqe.b, unlike
     * activityProvider2 and activityProvider3.
     */
    public iye<BaseActivity> activityProvider;
    public iye<DataRepository> userProvider;
    public iye<FeatureComponent.Builder> componentBuilderProvider;

    /**
     * Built from the prefix, exercise, longLongNoteMapProvider, user profile, integer supplier and
     * activity providers; jsonWebTokenProvider is made from it.
     */
    public QuestionCardPageInstanceFactory stateHolder;
    public iye<SolutionViewModel> viewModelProvider;
    public iye<SolutionSession> sessionProvider;
    public iye<RequestScope> cacheProvider;
    public iye<QuestionExtraSource> sourceProvider;
    public iye<SheetPage.Factory> viewProvider;
    public iye<UserAnswerSource> filterProvider;
    public iye<Exercise> exerciseProvider;
    public iye<String> prefixProvider;
    public iye<QuestionDispatcher> dispatcherProvider;
    /**
     * longLongNoteMapProvider is built from the request inputs and feeds stateHolder.
     * longLongNoteMapProvider2 and longLongNoteMapProvider3 both derive from sourceProvider, and
     * they are read by SolutionFeatureComponent rather than by initialize.
     */
    public iye<LongNoteMap<Long, QuestionCard>> longLongNoteMapProvider;
    public iye<SolutionViewCache> viewCacheProvider;
    public iye<IndexManager> indexManagerProvider;
    public iye<Long> solutionIdProvider;
    public iye<LongNoteMap<Long, Note>> longLongNoteMapProvider2;
    public iye<List<Long>> questionIdsProvider;
    public iye<SolutionPageController> legacySolutionBuilderProvider;
    public iye<SolutionParams> solutionParamsProvider;
    public iye<SolutionUI> solutionUiProvider;
    public iye<SolutionAdapter> adapterProvider;
    public iye<LongNoteMap<Long, Map<Integer, Episode>>> longLongNoteMapProvider3;
    /**
     * Combines prefix, sheet, view model, dispatcher and activityProvider2; viewProvider wraps it
     * and is passed to legacySolutionBuilderProvider.
     */
    public SheetPageInstanceFactory pageFactory;
    public iye<Optional<List<Question>>> optionalQuestionsProvider;
    public iye<SolutionFeatureManager> filterProvider2;
    public iye<ValueSupplier<Integer>> integerSubjectProvider;
    public iye<Activity> activityProvider3;
    public iye<FragmentActivity> activityProvider2;
    public iye<ExerciseInfoLoader> exerciseInfoLoaderProvider;
    public iye<QuestionCardPage.Factory> jsonWebTokenProvider;
    public iye<UserProfile> useridProvider;
    public iye<ExerciseUserState> exerciseUserStateProvider;
    public iye<MemberShipState> memberShipProvider;

    /**
     * Returns the one shared ABSENT_PROVIDER cast to any element type. Optional.absent() holds no
     * value of T, so every caller gets the same instance whatever T is.
     */
    public static <T> iye<Optional<T>> absentProvider() {
        return (iye<Optional<T>>) ABSENT_PROVIDER;
    }
    /**
     * Static, so it is set during class initialization, before any instance can call
     * absentProvider from initialize.
     */
    public static final iye ABSENT_PROVIDER = eqe.a(Optional.absent());

    public iye<Sheet> sheetProvider;
    public iye<SolutionConfig> configProvider;
    public iye<SolutionAdapter> adapterProvider2;
    public iye<DialogManager> dialogManagerProvider;
    public iye<SolutionToolbar> tableProvider;

    public ExerciseSolutionComponent(ActivityModule module,
                                     SolutionViewModule viewModule,
                                     SolutionParams solutionParams,
                                     Exercise exercise,
                                     TimerParam timerParam,
                                     String prefix,
                                     IndexManager indexManager,
                                     Mapper<ViewGroup, View> mapper,
                                     UserAnswerSource filter,
                                     SolutionConfig config,
                                     Long id) {

        initialize(module, viewModule, solutionParams, exercise, timerParam, prefix, indexManager, mapper, filter, config, id);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ActivityModule module,
                                 final SolutionViewModule viewModule,
                                 final SolutionParams solutionParams,
                                 final Exercise exercise,
                                 final TimerParam timerParam,
                                 final String prefix,
                                 final IndexManager indexManager,
                                 final Mapper<ViewGroup, View> mapper,
                                 UserAnswerSource filter,
                                 SolutionConfig config,
                                 Long id) {
        // The plain inputs come first because later factories take their providers as arguments. A
        // factory created before its input field is assigned would receive null.
        this.exerciseProvider = eqe.a(exercise);
        this.prefixProvider = eqe.a(prefix);
        this.solutionIdProvider = eqe.a(id);
        // The session depends on the prefix, exercise and solution id, all assigned on the lines
        // above.
        this.sessionProvider = cqe.b(SolutionSessionFactory.create(prefixProvider, exerciseProvider, solutionIdProvider));
        this.filterProvider = eqe.a(filter);
        // This is always the shared absent Optional. QuestionIdsFactory therefore gets no question
        // list from this component, and exerciseProvider is its only other input.
        this.optionalQuestionsProvider = absentProvider();
        this.questionIdsProvider = cqe.b(QuestionIdsFactory.create(exerciseProvider, optionalQuestionsProvider));
        this.indexManagerProvider = eqe.a(indexManager);
        this.solutionParamsProvider = eqe.a(solutionParams);
        this.useridProvider = cqe.b(UserProfileFactory.create(prefixProvider, exerciseProvider));
        this.exerciseUserStateProvider = cqe.b(ExerciseUserStateFactory.create(exerciseProvider, useridProvider));
        // Most derived providers here are wrapped in cqe.b. The ones left as their factories
        // return them are activityProvider, pageFactory, viewProvider, tableProvider,
        // exerciseInfoLoaderProvider, legacySolutionBuilderProvider, stateHolder and
        // jsonWebTokenProvider.
        this.activityProvider = BaseActivityFactory.create(module);
        this.sheetProvider = cqe.b(SheetFactory.create(exerciseProvider));
        this.activityProvider2 = cqe.b(FragmentActivityFactory.create(module));
        // Needs activityProvider2, so it must follow the line above.
        this.memberShipProvider = cqe.b(MemberShipStateFactory.create(activityProvider2));
        // Takes the session, membership and activity providers, so it must come after the lines
        // that assign all three.
        this.viewModelProvider = cqe.b(SolutionViewModelFactory.create(prefixProvider, exerciseProvider, sessionProvider, memberShipProvider, activityProvider));
        this.cacheProvider = cqe.b(RequestScopeFactory.create(module, activityProvider2));
        this.dispatcherProvider = cqe.b(QuestionDispatcherFactory.create(prefixProvider, questionIdsProvider, cacheProvider));
        this.pageFactory = SheetPageInstanceFactory.create(prefixProvider, sheetProvider, viewModelProvider, dispatcherProvider, activityProvider2);
        this.viewProvider = SheetPageFactoryImpl.create(pageFactory);
        // adapterProvider2 is the base SolutionAdapter, and adapterProvider wraps it through
        // WrappedSolutionAdapterFactory. Only the wrapped adapterProvider is passed to
        // tableProvider and solutionUiProvider.
        this.adapterProvider2 = cqe.b(SolutionAdapterFactory.create(viewModule, solutionParamsProvider, filterProvider, activityProvider));
        this.adapterProvider = cqe.b(WrappedSolutionAdapterFactory.create(viewModule, adapterProvider2));
        this.dialogManagerProvider = cqe.b(DialogManagerFactory.create(module));
        this.tableProvider = SolutionToolbarFactory.create(exerciseProvider, solutionParamsProvider, sessionProvider, filterProvider, dispatcherProvider, adapterProvider, activityProvider, dialogManagerProvider);
        this.exerciseInfoLoaderProvider = ExerciseInfoLoaderFactory.create(prefixProvider, exerciseProvider);
        // Joins the sheet pages (viewProvider), the toolbar (tableProvider) and the exercise info
        // loader, so all three must already be assigned.
        this.legacySolutionBuilderProvider = SolutionPageControllerFactory.create(exerciseProvider, solutionParamsProvider, exerciseUserStateProvider, activityProvider, viewProvider, tableProvider, exerciseInfoLoaderProvider);

        // Hands out a new feature component builder on every request
        this.componentBuilderProvider = new iye<FeatureComponent.Builder>() {
            @Override
            public FeatureComponent.Builder get() {
                // Passing self lets each builder give its SolutionFeatureComponent this
                // component's providers as parent.
                return new FeatureComponentBuilder(self);
            }
        };
        this.filterProvider2 = cqe.b(SolutionFeatureManagerFactory.create(sessionProvider, filterProvider, componentBuilderProvider, sessionProvider));

        this.longLongNoteMapProvider = cqe.b(QuestionCardMapFactory.create(prefixProvider, solutionParamsProvider, exerciseProvider, questionIdsProvider, sessionProvider, filterProvider, cacheProvider));
        this.integerSubjectProvider = cqe.b(IntegerSupplierFactory.create());
        // Depends on longLongNoteMapProvider and integerSubjectProvider from the two lines above;
        // jsonWebTokenProvider is then built from it.
        this.stateHolder = QuestionCardPageInstanceFactory.create(prefixProvider, exerciseProvider, longLongNoteMapProvider, useridProvider, integerSubjectProvider, activityProvider);
        this.jsonWebTokenProvider = QuestionCardPageFactoryImpl.create(stateHolder);
        this.configProvider = eqe.a(config);
        // The root that create() reads. It takes twelve providers, including
        // legacySolutionBuilderProvider, filterProvider2, jsonWebTokenProvider and configProvider,
        // so it must come after all of them.
        this.solutionUiProvider = cqe.b(SolutionUIFactory.create(exerciseProvider, sessionProvider, filterProvider, questionIdsProvider, indexManagerProvider, legacySolutionBuilderProvider, filterProvider2, jsonWebTokenProvider, viewModelProvider, adapterProvider, configProvider, activityProvider));
        // From here on the providers serve the nested SolutionFeatureComponent: the notes and
        // episode maps from sourceProvider, userProvider, viewCacheProvider and activityProvider3.
        // They must be set before any FeatureComponentBuilder.build runs.
        this.sourceProvider = cqe.b(QuestionExtraSourceFactory.create(prefixProvider, questionIdsProvider, cacheProvider));
        this.longLongNoteMapProvider2 = cqe.b(NoteMapFactory.create(sourceProvider));
        this.userProvider = cqe.b(DataRepositoryFactory.create(module));
        this.longLongNoteMapProvider3 = cqe.b(EpisodeMapFactory.create(sourceProvider));
        this.viewCacheProvider = cqe.b(SolutionViewCacheFactory.create());
        this.activityProvider3 = cqe.b(ActivityFactory.create(module));
    }

    @Override
    public ExerciseUI create() {
        return solutionUiProvider.get();
    }

    /**
     * Collects the per-solution inputs for one SolutionFeatureComponent and keeps the parent
     * component. The nested graph can then read the parent's providers instead of rebuilding them.
     */
    public static final class FeatureComponentBuilder implements FeatureComponent.Builder {
        public SolutionFeatureModule featureModule;
        public final ExerciseSolutionComponent parent;
        public Long solutionId;
        public Solution solution;
        public CampSolution campSolution;
        public PageContext pagecontext;

        public FeatureComponentBuilder(ExerciseSolutionComponent parent) {
            this.parent = parent;
        }

        @Override
        public FeatureComponentBuilder setId(long param) {
            fqe.b(param);
            this.solutionId = param;
            return this;
        }

        @Override
        public FeatureComponentBuilder setModule(SolutionFeatureModule module) {
            fqe.b(module);
            this.featureModule = module;
            return this;
        }

        @Override
        public FeatureComponentBuilder setPageCache(PageContext pageContext) {
            fqe.b(pageContext);
            this.pagecontext = pageContext;
            return this;
        }

        @Override
        public FeatureComponentBuilder setSolution(Solution solution) {
            fqe.b(solution);
            this.solution = solution;
            return this;
        }

        @Override
        public FeatureComponentBuilder withCampSolution(CampSolution campSolution) {
            fqe.b(campSolution);
            this.campSolution = campSolution;
            return this;
        }

        @Override
        public FeatureComponent build() {
            fqe.a(solution, Solution.class);
            fqe.a(campSolution, CampSolution.class);
            fqe.a(solutionId, Long.class);
            fqe.a(pagecontext, PageContext.class);
            if (featureModule == null) {
                featureModule = new SolutionFeatureModule();
            }
            // Each build creates a separate component. Providers made from the solution, camp
            // solution, id and page context belong to that component alone, while the parent's
            // providers are shared.
            return new SolutionFeatureComponent(parent, featureModule, solution, campSolution, solutionId, pagecontext);
        }
    }

    @Override
    public SubcomponentBuilder newSubcomponentBuilder() {
        return new SubcomponentBuilder.Default();
    }

    /**
     * Callers set the inputs through the with* methods and then call build, which passes the
     * collected fields to the constructor.
     */
    public static ExerciseComponent.Builder builder() {
        return new ExerciseComponentBuilder();
    }

    /**
     * viewModule, timerParam and mapper have no with* method. build fills in viewModule when it is
     * null, while timerParam and mapper reach the constructor holding whatever their public fields
     * were given.
     */
    public static final class ExerciseComponentBuilder implements ExerciseComponent.Builder {
        public ActivityModule module;
        public SolutionViewModule viewModule;
        public SolutionParams solutionParams;
        public Exercise exercise;

        public TimerParam timerParam;

        public String prefix;
        public IndexManager indexManager;

        public Mapper<ViewGroup, View> mapper;
        public UserAnswerSource filter;

        public SolutionConfig config;
        public Long id;

        @Override
        public ExerciseComponentBuilder withPrefix(String prefix) {
            fqe.b(prefix);
            this.prefix = prefix;
            return this;
        }

        @Override
        public ExerciseComponentBuilder withSolutionParams(SolutionParams solutionParams) {
            fqe.b(solutionParams);
            this.solutionParams = solutionParams;
            return this;
        }
        @Override
        public ExerciseComponentBuilder withExercise(Exercise exercise) {
            fqe.b(exercise);
            this.exercise = exercise;
            return this;
        }

        @Override
        public ExerciseComponentBuilder withIndexManager(IndexManager indexManager) {
            fqe.b(indexManager);
            this.indexManager = indexManager;
            return this;
        }

        @Override
        public ExerciseComponentBuilder withModule(ActivityModule module) {
            fqe.b(module);
            this.module = module;
            return this;
        }

        @Override
        public ExerciseComponentBuilder withFilter(UserAnswerSource filter) {
            fqe.b(filter);
            this.filter = filter;
            return this;
        }

        @Override
        public ExerciseComponentBuilder withConfig(SolutionConfig config) {
            fqe.b(config);
            this.config = config;
            return this;
        }

        @Override
        public ExerciseComponentBuilder withId(long id) {
            fqe.b(id);
            // The long is boxed into the Long field, so id stays null only when withId was never
            // called.
            this.id = id;
            return this;
        }
        @Override
        public ExerciseComponent build() {
            fqe.a(this.solutionParams, SolutionParams.class);
            fqe.a(this.module, ActivityModule.class);
            if (this.viewModule == null) {
                this.viewModule = new SolutionViewModule();
            }
            fqe.a(this.exercise, Exercise.class);
            fqe.a(this.prefix, String.class);
            fqe.a(this.indexManager, IndexManager.class);
            fqe.a(this.filter, UserAnswerSource.class);
            fqe.a(this.config, SolutionConfig.class);
            fqe.a(this.id, Long.class);
            return new ExerciseSolutionComponent(module, viewModule, solutionParams, exercise, timerParam, prefix, indexManager, mapper, filter, config, id);
        }
    }

    /**
     * Per-solution graph. It turns the solution, camp solution, id and page context, together with
     * the parent's providers, into feature providers, gathers them in featuresProvider, and builds
     * a view model from them.
     */
    public static final class SolutionFeatureComponent implements FeatureComponent {
        public iye<Solution> solutionProvider;
        public iye<Long> solutionIdProvider;
        public iye<PageContext> pageContextProvider;
        public iye<CampSolution> campSolutionProvider;


        public iye<QuestionContext> questionContextProvider;
        public iye<Answer> answerProvider;
        public iye<UserAnswer> userAnswerProvider;
        public iye<AnswerCardFeature> answerCardFeatureProvider;
        public iye<CorrectAnswerFeature> correctAnswerFeatureProvider;
        public iye<QuestionAnalysis> analysisProvider;
        public iye<AnalysisFeature> analysisFeatureProvider;
        public iye<EpisodeFeature> simpleRawCardPickerProvider;
        public iye<SolutionTextFeature> solutionTextFeatureProvider;
        public iye<AnalysisReportFeature> analysisReportFeatureProvider;
        public iye<CampSolutionFeature> shenlunCardRefProvider;
        public iye<SolutionFeatures> featuresProvider;
        public iye<View> viewProvider;


        /**
         * Assigned in the constructor before initialize runs, since initialize reads the parent's
         * providers.
         */
        public final ExerciseSolutionComponent parent;

        public SolutionFeatureComponent(final ExerciseSolutionComponent parent,
                                        SolutionFeatureModule module,
                                        Solution solution,
                                        CampSolution campSolution,
                                        Long solutionid,
                                        PageContext cx) {
            this.parent = parent;

            initialize(module, solution, campSolution, solutionid, cx);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(SolutionFeatureModule module,
                                     final Solution solution,
                                     final CampSolution campSolution,
                                     final Long solutionId,
                                     final PageContext cx) {
            // Comes first because the user answer, answer card, correct answer, analysis, text,
            // camp, features and view providers all take it.
            this.solutionProvider = eqe.a(solution);
            this.questionContextProvider = QuestionContextFactory.create(parent.prefixProvider, parent.activityProvider2, parent.useridProvider, parent.longLongNoteMapProvider2, parent.userProvider);
            // The user answer comes from the parent's filterProvider and this solution.
            // answerProvider derives from it and feeds the answer card, correct answer, analysis
            // and view.
            this.userAnswerProvider = UserAnswerFactory.create(parent.filterProvider, solutionProvider);
            this.answerProvider = AnswerFactory.create(userAnswerProvider);
            this.answerCardFeatureProvider = AnswerCardFeatureFactory.create(solutionProvider, answerProvider, questionContextProvider);
            this.correctAnswerFeatureProvider = CorrectAnswerFeatureFactory.create(solutionProvider, answerProvider, questionContextProvider);

            this.solutionIdProvider = eqe.a(solutionId);
            // Built from the feature module and solution id; both the analysis feature and the
            // analysis report feature read it.
            this.analysisProvider = QuestionAnalysisFactory.create(module, solutionIdProvider);
            this.analysisFeatureProvider = AnalysisFeatureFactory.create(solutionProvider, answerProvider, analysisProvider);
            this.pageContextProvider = eqe.a(cx);

            // Builds the EpisodeFeature from the parent's episode map, the page context and the
            // solution id.
            this.simpleRawCardPickerProvider = EpisodeFeatureFactory.create(parent.activityProvider2, pageContextProvider, solutionIdProvider, parent.longLongNoteMapProvider3);
            this.solutionTextFeatureProvider = SolutionTextFeatureFactory.create(solutionProvider, questionContextProvider);
            this.analysisReportFeatureProvider = AnalysisReportFeatureFactory.create(parent.exerciseProvider, userAnswerProvider, analysisProvider, questionContextProvider);
            this.campSolutionProvider = eqe.a(campSolution);
            this.shenlunCardRefProvider = CampSolutionFeatureFactory.create(parent.prefixProvider, solutionProvider, campSolutionProvider, pageContextProvider, parent.activityProvider2);
            // Gathers the solution, question context and all seven feature providers into one
            // SolutionFeatures.
            this.featuresProvider = cqe.b(SolutionFeaturesFactory.create(solutionProvider, questionContextProvider, answerCardFeatureProvider, correctAnswerFeatureProvider, analysisFeatureProvider, simpleRawCardPickerProvider, solutionTextFeatureProvider, analysisReportFeatureProvider, shenlunCardRefProvider));
            // Uses the parent's sheetProvider and activityProvider3 along with this solution and
            // its answer.
            this.viewProvider = cqe.b(SolutionViewFactory.create(parent.prefixProvider, parent.exerciseProvider, solutionProvider, answerProvider, parent.sheetProvider, questionContextProvider, parent.useridProvider, parent.activityProvider3));
        }

        @Override
        public SolutionItemViewModel createViewModel() {
            return new SolutionItemViewModel(featuresProvider.get(),
                    parent.viewCacheProvider.get(),
                    cqe.a(viewProvider),
                    parent.activityProvider2.get());
        }
    }

}
