/*
 * Runs one of several unrelated bodies on the single argument it is invoked with, chosen by the
 * kind fixed at construction. Kind 0 fills a Koin module with root-scope singleton definitions and
 * passes new SurveyActionHandler instances as definition options, whose kinds match the
 * secondary-type bodies 1 to 14 here. Kinds 15 to 17 fill a dialog builder or build a survey
 * question from a Context. Kinds 19 to 27 add to a text format builder and hand the next piece to
 * a further handler, while 28 and the default add steps to a survey flow builder. Nothing is kept
 * between calls.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the shrinker-merged SurveyActionHandler that no live caller constructs: 0, the survey
 * Koin module that only the unread SurveyControllerHolder builds, with 1 to 14 inside it; 19 to 27,
 * the offset-format chains only ItemCallback's kinds 14 and 15 build (ItemCallback is built with 6
 * alone); 15 to 17, 28 and the default. Its live caller, ActionDispatcher7's kind 7, builds 18.
 * The argument must have the type the chosen kind casts it to.
 */
public final class SurveyActionHandlerOrphans implements Function1 {
    /**
     * Selects the branch on each invoke and never changes; a value without its own case, such as
     * the 29 built in case 28, runs the default branch and must then be given a SurveyFlowBuilder.
     */
    public final int kind;

    /**
     * No check is made here: an unknown kind is accepted, and only shows up as the default branch
     * or as a ClassCastException once invoke runs.
     */
    public SurveyActionHandlerOrphans(int i) {
        this.kind = i;
    }

    /**
     * The argument type depends on kind, and a mismatch throws ClassCastException at the cast.
     * Kind 0 takes a SurveyController, kinds 1 to 14 a ScreenState, 15 and 17 a DialogBuilder, 16
     * a Context, 18 an AppItem, 19 to 27 a TextBuilder, and 28 and the default a
     * SurveyFlowBuilder. Kind 16 returns a SurveyQuestion and kind 18 returns a label; every other
     * kind returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Shared result of every branch except 16, so callers that treat this as a Kotlin function
        // returning Unit get the same value Kotlin's own lambdas return.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            // Fills the module in place, one definition after another in the order written. Each
            // bean is a Kind.Singleton in the root scope, so Koin builds it once, when it is first
            // resolved, by calling the object passed as its definition (an ActionCode,
            // ScreenFactory, StepFactory, StateFactory or UsageBreakerSurveyIndex of the given
            // kind), and then hands that same instance to every later request.
            case 0:
                {
                    // The argument is the module being filled; anything else fails this cast
                    // before a single definition is registered, so a wrong argument leaves the
                    // module untouched.
                    Module surveyController = (Module) obj;
                    // ActionCode kinds 0 to 8 build exactly the entries that get a handler as
                    // options, while kinds 9 to 29, this 19 included, build entries registered
                    // with null options.
                    ActionCode actionCode = new ActionCode(19);
                    // Pattern of most entries: a BeanDefinition with no qualifier and an empty
                    // secondary-type list is turned into a SingleInstanceFactory by
                    // AppUtils.buildWith against this module, then wrapped in a KoinDefinition and
                    // passed to onOptions. With null options, onOptions changes nothing, so
                    // UsageBreakerSurvey resolves only by its own class.
                    SingleInstanceFactory binding = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsageBreakerSurvey.class),
                            null, actionCode, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding), null);
                    // Every ScreenFactory entry (kinds 0 to 10) is registered with null options,
                    // so those components resolve only by their own class.
                    ScreenFactory screenFactory = new ScreenFactory(0);
                    SingleInstanceFactory binding1 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentOne.class),
                            null, screenFactory, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding1), null);
                    // This handler is CheckScope's options: onOptions runs it on CheckScope's
                    // definition, where kind 8 (case 8 below) appends SessionState, and then
                    // indexes the factory under that type as well, so a request for SessionState
                    // yields the same CheckScope singleton.
                    SurveyActionHandler handler = new SurveyActionHandler(8);
                    ActionCode actionCode1 = new ActionCode(0);
                    SingleInstanceFactory binding2 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CheckScope.class),
                            null, actionCode1, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding2), handler);
                    // Kind 3 adds SurveyAnswerSetterTwo, so SurveyStepSeven's singleton also
                    // answers requests for that type.
                    SurveyActionHandler handler1 = new SurveyActionHandler(3);
                    ActionCode actionCode2 = new ActionCode(1);
                    SingleInstanceFactory binding3 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyStepSeven.class),
                            null, actionCode2, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding3), handler1);
                    ScreenFactory screenFactory1 = new ScreenFactory(4);
                    SingleInstanceFactory binding4 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwo.class),
                            null, screenFactory1, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding4), null);
                    ScreenFactory screenFactory2 = new ScreenFactory(5);
                    SingleInstanceFactory binding5 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThree.class),
                            null, screenFactory2, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding5), null);
                    ScreenFactory screenFactory3 = new ScreenFactory(6);
                    SingleInstanceFactory binding6 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentFour.class),
                            null, screenFactory3, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding6), null);
                    ScreenFactory screenFactory4 = new ScreenFactory(7);
                    SingleInstanceFactory binding7 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentFive.class),
                            null, screenFactory4, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding7), null);
                    ScreenFactory screenFactory5 = new ScreenFactory(8);
                    SingleInstanceFactory binding8 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentSix.class),
                            null, screenFactory5, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding8), null);
                    ScreenFactory screenFactory6 = new ScreenFactory(9);
                    SingleInstanceFactory binding9 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentSeven.class),
                            null, screenFactory6, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding9), null);
                    ScreenFactory screenFactory7 = new ScreenFactory(10);
                    SingleInstanceFactory binding10 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentEight.class),
                            null, screenFactory7, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding10), null);
                    ActionCode actionCode3 = new ActionCode(9);
                    SingleInstanceFactory binding11 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentNine.class),
                            null, actionCode3, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding11), null);
                    // SurveyComponentTen is registered only if the flag is set at the moment this
                    // module is built; setting the flag later adds nothing, and resolving the type
                    // without its definition makes Koin throw.
                    if (FeatureFlags.enabled) {
                        ActionCode actionCode4 = new ActionCode(10);
                        SingleInstanceFactory binding12 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTen.class),
                                null, actionCode4, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                        OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding12), null);
                    }
                    // These are new locals: the actionCode4 and binding12 inside the if block end
                    // with it, so the names can be reused here, and SurveyComponentEleven is
                    // registered whether or not the flag is set.
                    ActionCode actionCode4 = new ActionCode(11);
                    SingleInstanceFactory binding12 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentEleven.class),
                            null, actionCode4, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding12), null);
                    // Kind 4 makes SurveyStepFour's singleton resolvable as a BreakerStateListener
                    // too.
                    SurveyActionHandler handler2 = new SurveyActionHandler(4);
                    ActionCode actionCode5 = new ActionCode(2);
                    SingleInstanceFactory binding13 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyStepFour.class),
                            null, actionCode5, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding13), handler2);
                    ActionCode actionCode6 = new ActionCode(12);
                    SingleInstanceFactory binding14 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwelve.class),
                            null, actionCode6, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding14), null);
                    // Kind 5 lets SurveyStepSixteen's singleton also be resolved as a
                    // ResponseUploader.
                    SurveyActionHandler handler3 = new SurveyActionHandler(5);
                    ActionCode actionCode7 = new ActionCode(3);
                    SingleInstanceFactory binding15 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyStepSixteen.class),
                            null, actionCode7, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding15), handler3);
                    ActionCode actionCode8 = new ActionCode(13);
                    SingleInstanceFactory binding16 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirteen.class),
                            null, actionCode8, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding16), null);
                    // Entries built with StepFactory kinds 25 to 29 skip buildWith and onOptions
                    // and go straight to indexPrimaryType. They are looked up only by their own
                    // class, and no options step exists through which a secondary type could be
                    // added to them.
                    StepFactory stepFactory = new StepFactory(25);
                    BeanDefinition screenState = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentFourteen.class),
                            null, stepFactory, Kind.Singleton, CollectionsKt.emptyList());
                    // A fresh SingleInstanceFactory wraps the definition here as well, so this
                    // component is also created only on its first request and then reused.
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState));
                    ActionCode actionCode9 = new ActionCode(14);
                    SingleInstanceFactory binding17 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentFifteen.class),
                            null, actionCode9, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding17), null);
                    // Kind 6 gives ReminderFlow's singleton SurveyAnswerSetterFive as a second
                    // type.
                    SurveyActionHandler handler4 = new SurveyActionHandler(6);
                    ActionCode actionCode10 = new ActionCode(4);
                    SingleInstanceFactory binding18 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReminderFlow.class),
                            null, actionCode10, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding18), handler4);
                    StepFactory stepFactory1 = new StepFactory(26);
                    BeanDefinition screenState1 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentSixteen.class),
                            null, stepFactory1, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState1));
                    StepFactory stepFactory2 = new StepFactory(27);
                    BeanDefinition screenState2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentSeventeen.class),
                            null, stepFactory2, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState2));
                    ActionCode actionCode11 = new ActionCode(15);
                    SingleInstanceFactory binding19 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentEighteen.class),
                            null, actionCode11, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding19), null);
                    ActionCode actionCode12 = new ActionCode(16);
                    SingleInstanceFactory binding20 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentNineteen.class),
                            null, actionCode12, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding20), null);
                    ActionCode actionCode13 = new ActionCode(17);
                    SingleInstanceFactory binding21 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwenty.class),
                            null, actionCode13, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding21), null);
                    // Kind 7 lets ActionHelper's singleton also serve requests for
                    // SurveyAnswerSetterSix.
                    SurveyActionHandler handler5 = new SurveyActionHandler(7);
                    ActionCode actionCode14 = new ActionCode(5);
                    SingleInstanceFactory binding22 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActionHelper.class),
                            null, actionCode14, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding22), handler5);
                    StepFactory stepFactory3 = new StepFactory(28);
                    BeanDefinition screenState3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyOne.class),
                            null, stepFactory3, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState3));
                    StepFactory stepFactory4 = new StepFactory(29);
                    BeanDefinition screenState4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyTwo.class),
                            null, stepFactory4, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState4));
                    ActionCode actionCode15 = new ActionCode(18);
                    SingleInstanceFactory binding23 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyThree.class),
                            null, actionCode15, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding23), null);
                    ActionCode actionCode16 = new ActionCode(20);
                    SingleInstanceFactory binding24 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyFour.class),
                            null, actionCode16, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding24), null);
                    ActionCode actionCode17 = new ActionCode(21);
                    SingleInstanceFactory binding25 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyFive.class),
                            null, actionCode17, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding25), null);
                    ActionCode actionCode18 = new ActionCode(22);
                    SingleInstanceFactory binding26 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentySix.class),
                            null, actionCode18, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding26), null);
                    SurveyActionHandler handler6 = new SurveyActionHandler(9);
                    ActionCode actionCode19 = new ActionCode(6);
                    SingleInstanceFactory binding27 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InviteAcceptPresenter.class),
                            null, actionCode19, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding27), handler6);
                    // Same direct indexing as the StepFactory entries, here with StateFactory kind
                    // 0 as the creator, so no secondary type is attached.
                    StateFactory stateFactory = new StateFactory(0);
                    BeanDefinition screenState5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentySeven.class),
                            null, stateFactory, Kind.Singleton, CollectionsKt.emptyList());
                    surveyController.indexPrimaryType(new SingleInstanceFactory(screenState5));
                    // Kind 10 adds SurveyAnswerSetterEight as a second type of the ProRepository
                    // singleton.
                    SurveyActionHandler handler7 = new SurveyActionHandler(10);
                    ActionCode actionCode20 = new ActionCode(7);
                    SingleInstanceFactory binding28 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProRepository.class),
                            null, actionCode20, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding28), handler7);
                    // Kind 11 makes SurveyStepFifteen's singleton resolvable as a
                    // SurveyStepThirtyFive too.
                    SurveyActionHandler handler8 = new SurveyActionHandler(11);
                    ActionCode actionCode21 = new ActionCode(8);
                    SingleInstanceFactory binding29 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyStepFifteen.class),
                            null, actionCode21, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding29), handler8);
                    ActionCode actionCode22 = new ActionCode(23);
                    SingleInstanceFactory binding30 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyEight.class),
                            null, actionCode22, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding30), null);
                    ActionCode actionCode23 = new ActionCode(24);
                    SingleInstanceFactory binding31 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentTwentyNine.class),
                            null, actionCode23, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding31), null);
                    // Each entry built by a UsageBreakerSurveyIndex (kinds 25 to 29) is paired
                    // with a handler; here kind 12 makes SurveyComponentThirty resolvable as a
                    // BreakerStatus as well.
                    SurveyActionHandler handler9 = new SurveyActionHandler(12);
                    UsageBreakerSurveyIndex surveyIndex = new UsageBreakerSurveyIndex(25);
                    SingleInstanceFactory binding32 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirty.class),
                            null, surveyIndex, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding32), handler9);
                    ActionCode actionCode24 = new ActionCode(25);
                    SingleInstanceFactory binding33 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyOne.class),
                            null, actionCode24, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding33), null);
                    // Kind 13 gives the ScreenHost singleton ReminderEntry as its second type.
                    SurveyActionHandler handler10 = new SurveyActionHandler(13);
                    UsageBreakerSurveyIndex surveyIndex1 = new UsageBreakerSurveyIndex(26);
                    SingleInstanceFactory binding34 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScreenHost.class),
                            null, surveyIndex1, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding34), handler10);
                    // Kind 14 binds SurveyStepFortyTwo to SurveyAnswerSetterTwelve as well.
                    SurveyActionHandler handler11 = new SurveyActionHandler(14);
                    UsageBreakerSurveyIndex surveyIndex2 = new UsageBreakerSurveyIndex(27);
                    SingleInstanceFactory binding35 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyStepFortyTwo.class),
                            null, surveyIndex2, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding35), handler11);
                    // Kind 1 lets SurveyStepThirtyOne's singleton also answer for
                    // QuestionListSetter.
                    SurveyActionHandler handler12 = new SurveyActionHandler(1);
                    UsageBreakerSurveyIndex surveyIndex3 = new UsageBreakerSurveyIndex(28);
                    SingleInstanceFactory binding36 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyStepThirtyOne.class),
                            null, surveyIndex3, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding36), handler12);
                    ActionCode actionCode25 = new ActionCode(26);
                    SingleInstanceFactory binding37 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyTwo.class),
                            null, actionCode25, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding37), null);
                    ActionCode actionCode26 = new ActionCode(27);
                    SingleInstanceFactory binding38 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyThree.class),
                            null, actionCode26, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding38), null);
                    ActionCode actionCode27 = new ActionCode(28);
                    SingleInstanceFactory binding39 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyFour.class),
                            null, actionCode27, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding39), null);
                    ActionCode actionCode28 = new ActionCode(29);
                    SingleInstanceFactory binding40 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyFive.class),
                            null, actionCode28, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding40), null);
                    // Kind 2 adds SurveyAnswerSetterOne to SurveyComponentThirtySix's types.
                    SurveyActionHandler handler13 = new SurveyActionHandler(2);
                    UsageBreakerSurveyIndex surveyIndex4 = new UsageBreakerSurveyIndex(29);
                    SingleInstanceFactory binding41 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtySix.class),
                            null, surveyIndex4, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding41), handler13);
                    // ScreenFactory kinds 1 to 3 are used only here, after kinds 0 and 4 to 10
                    // above; the kind numbers do not follow registration order, so each entry's
                    // creator has to be read from its own line.
                    ScreenFactory screenFactory8 = new ScreenFactory(1);
                    SingleInstanceFactory binding42 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtySeven.class),
                            null, screenFactory8, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding42), null);
                    ScreenFactory screenFactory9 = new ScreenFactory(2);
                    SingleInstanceFactory binding43 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyEight.class),
                            null, screenFactory9, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding43), null);
                    ScreenFactory screenFactory10 = new ScreenFactory(3);
                    SingleInstanceFactory binding44 = AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SurveyComponentThirtyNine.class),
                            null, screenFactory10, Kind.Singleton, CollectionsKt.emptyList()), surveyController);
                    OptionDSLKt.onOptions(new KoinDefinition(surveyController, binding44), null);
                    // The module was changed in place, so only Unit goes back, and the caller
                    // keeps using the same Module object.
                    return unit;
                }
            // Kinds 1 to 14 are definition options: each gets the BeanDefinition that onOptions is
            // configuring and gives it one more secondary type, so the singleton can be resolved
            // by that type too. The result is a new list holding the old types followed by the new
            // one, so running a kind twice on one definition lists its type twice.
            case 1:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    // plus copies into a new list instead of adding in place; kind 0 created the
                    // definition with Kotlin's read-only empty list, and adding to that list
                    // directly would throw UnsupportedOperationException.
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(QuestionListSetter.class)));
                    return unit;
                }
            case 2:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    // SurveyAnswerSetterOne is added only to the SurveyComponentThirtySix entry,
                    // the one kind 0 pairs with this handler kind.
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyAnswerSetterOne.class)));
                    return unit;
                }
            case 3:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyAnswerSetterTwo.class)));
                    return unit;
                }
            case 4:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(BreakerStateListener.class)));
                    return unit;
                }
            case 5:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ResponseUploader.class)));
                    return unit;
                }
            case 6:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyAnswerSetterFive.class)));
                    return unit;
                }
            case 7:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyAnswerSetterSix.class)));
                    return unit;
                }
            case 8:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    // SessionState is the type this kind adds to CheckScope, the first entry in
                    // kind 0 that takes options.
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SessionState.class)));
                    return unit;
                }
            case 9:
                {
                    BeanDefinition screenState16 = (BeanDefinition) obj;
                    Module surveyController2 = SurveyControllerHolder.DEFAULT_DISPATCHER;
                    return unit;
                }
            case 10:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyAnswerSetterEight.class)));
                    return unit;
                }
            case 11:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    // Here the extra type is SurveyStepThirtyFive, so one survey step's singleton
                    // also stands in for another step class.
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyStepThirtyFive.class)));
                    return unit;
                }
            case 12:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    // BreakerStatus is added to SurveyComponentThirty, the first entry built by a
                    // UsageBreakerSurveyIndex.
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(BreakerStatus.class)));
                    return unit;
                }
            case 13:
                {
                    // Kind 13 is attached to ScreenHost in kind 0.
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ReminderEntry.class)));
                    return unit;
                }
            case 14:
                {
                    BeanDefinition screenState = (BeanDefinition) obj;
                    screenState.setSecondaryTypes(CollectionsKt.plus((Collection) screenState.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SurveyAnswerSetterTwelve.class)));
                    return unit;
                }
            // Configures the dialog builder passed in: the title from R.string.usage_breaker, an
            // icon through DialogUtils.showError, the onboarding message with the
            // R.string.button_count_me_in button through setTitleAndOptions, and
            // R.string.button_no_thanks through showPrimary with a null listener. The builder is
            // changed in place and Unit is returned.
            case 15:
                {
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    // Text is read from the builder's own context, so the strings follow whatever
                    // context the dialog builder was made with; no separate Context reaches this
                    // handler.
                    Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.usage_breaker));
                    DialogUtils.showError(dialogBuilder, R.drawable.ic_ip_act_timer, 6);
                    DialogUtils.setTitleAndOptions(dialogBuilder,
                            MessageBuilder.setTextAndGet(context,
                            R.string.wi_survey_usage_breaker_onboarding_message, dialogBuilder, 6, R.string.button_count_me_in),
                            null, false, false, null, 62);
                    DialogUtils.showPrimary(dialogBuilder, context.getText(R.string.button_no_thanks), null, 6);
                    return unit;
                }
            // The only branch that returns something other than Unit: a new SurveyQuestion on each
            // call, of type USAGE_BREAKER_OTHER_FEEDBACK, with "" as its second argument, the same
            // title text for its third and fourth, and null for the last two.
            case 16:
                {
                    Context context2 = (Context) obj;
                    // getText keeps any styling in the string resource, which the question
                    // receives as a CharSequence rather than as a plain String.
                    CharSequence text = context2.getText(R.string.survey_thanks_and_other_feedback_title);
                    return new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "", text, text, null, null);
                }
            // Fills the builder for the usage-stats permission request: an icon through showError,
            // a message built from R.string.dialog_permission_required_title and
            // R.string.usage_stats_permission_text, and an R.string.button_grant_permission button
            // through setTitleAndOptions with no listener.
            case 17:
                {
                    DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                    DialogUtils.showError(dialogBuilder2, R.drawable.ic_ip_act_shield, 2);
                    Context context3 = dialogBuilder2.context;
                    DialogUtils.setMessage(dialogBuilder2,
                            MessageBuilder.setTextCheck(context3, R.string.dialog_permission_required_title,
                            dialogBuilder2, R.string.usage_stats_permission_text), 6);
                    DialogUtils.setTitleAndOptions(dialogBuilder2, context3.getText(R.string.button_grant_permission), null, false,
                            false, null, 62);
                    // Sets the dismiss listener to null as the last step, so this builder leaves
                    // the branch with no dismiss listener, whatever was set on it before.
                    dialogBuilder2.setDismissListener(null);
                    return unit;
                }
            // Kinds 19 to 27 work on a TextBuilder and chain into each other through new handlers.
            // Kind 19 writes a ':' between open and close, then passes kind 24 to
            // FormatBuilders.optional, and kind 24 adds another ':' and calls finish. Traced from
            // 27: it passes "Z" with kind 19 to appendWithAction, 19 in turn passes 24 to
            // optional, so one builder receives the "Z", the ':' between open and close, and then
            // kind 24's part.
            case 19:
                {
                    TextBuilder lm = (TextBuilder) obj;
                    lm.open();
                    FormatBuilders.appendChar(lm, ':');
                    lm.close();
                    FormatBuilders.optional(lm, new SurveyActionHandler(24));
                    return unit;
                }
            // Kinds 20 and 26 have the same body: each appends the literal "z" and hands nothing
            // on.
            case 20:
                ((TextBuilder) obj).append("z");
                return unit;
            // Second chain: 21 passes "Z" and kind 22 to appendWithAction, 22 calls open and
            // passes 23 to optional, 23 calls close and passes 25 to optional, and 25 calls
            // finish. Unlike 19, which closes before its optional part, this chain opens in 22 and
            // calls close only inside 23.
            case 21:
                FormatBuilders.appendWithAction((TextBuilder) obj, "Z", new SurveyActionHandler(22));
                return unit;
            case 22:
                {
                    TextBuilder lm2 = (TextBuilder) obj;
                    lm2.open();
                    FormatBuilders.optional(lm2, new SurveyActionHandler(23));
                    return unit;
                }
            case 23:
                {
                    TextBuilder lm3 = (TextBuilder) obj;
                    lm3.close();
                    FormatBuilders.optional(lm3, new SurveyActionHandler(25));
                    return unit;
                }
            // Ends the chain started by 19 or 27: one more ':' on the same builder, then finish.
            case 24:
                {
                    TextBuilder lm4 = (TextBuilder) obj;
                    FormatBuilders.appendChar(lm4, ':');
                    lm4.finish();
                    return unit;
                }
            // End of the chain started by 21: only finish, with no further text.
            case 25:
                ((TextBuilder) obj).finish();
                return unit;
            case 26:
                ((TextBuilder) obj).append("z");
                return unit;
            case 27:
                FormatBuilders.appendWithAction((TextBuilder) obj, "Z", new SurveyActionHandler(19));
                return unit;
            // Builds the survey flow in the order of the calls. Each appendAlternatives call gets
            // an array of StepActionOrphans options and one more Function1. Steps, the literal
            // characters ' ' and ':', the text ":0" with StepActionOrphans kind 8, and a " " come
            // in between. The builder receives the parts in exactly this order, so moving a call
            // moves its part in the flow.
            case 28:
                {
                    SurveyFlowBuilder flowBuilder = (SurveyFlowBuilder) obj;
                    FormatBuilders.appendAlternatives(flowBuilder,
                            new Function1[]{new StepActionOrphans(7)}, new StepActionOrphans(12));
                    // An ErrorCodeMapping(1) step goes in through addStep between the first and
                    // second groups of alternatives.
                    flowBuilder.addStep(new DSSurveyStep(new ErrorCodeMapping(1)));
                    FormatBuilders.appendAlternatives(flowBuilder,
                            new Function1[]{new StepActionOrphans(13)}, new StepActionOrphans(14));
                    // SurveyActionHandlerOrphans(29) has no case of its own, so when invoked it
                    // takes the default branch and adds a DefaultsStep built on
                    // SurveyDefaults.INSTANCE.
                    FormatBuilders.appendAlternatives(flowBuilder,
                            new Function1[]{new StepActionOrphans(15)}, new SurveyActionHandlerOrphans(29));
                    FormatBuilders.appendAlternatives(flowBuilder,
                            new Function1[]{new StepActionOrphans(0)}, new StepActionOrphans(1));
                    FormatBuilders.appendAlternatives(flowBuilder,
                            new Function1[]{new StepActionOrphans(2)}, new StepActionOrphans(3));
                    // The ' ' and ':' characters sit on either side of the SettingsNotification
                    // step, and the ShortcutNotification step comes right after the ':'.
                    FormatBuilders.appendChar(flowBuilder, ' ');
                    flowBuilder.insertStep(new DSSurveyStep(new SettingsNotification()));
                    FormatBuilders.appendChar(flowBuilder, ':');
                    flowBuilder.insertStep(new DSSurveyStep(new ShortcutNotification()));
                    FormatBuilders.appendWithAction(flowBuilder, ":0", new StepActionOrphans(8));
                    MessageBuilder.appendText(flowBuilder, " ");
                    // The last call is the only one given two options in its array
                    // (StepActionOrphans 9 and 10) before its final Function1, kind 11.
                    FormatBuilders.appendAlternatives(flowBuilder,
                            new Function1[]{new StepActionOrphans(9), new StepActionOrphans(10)},
                            new StepActionOrphans(11));
                    return unit;
                }
            // Reached by 29 and by every other kind without a case; the argument is cast to
            // SurveyFlowBuilder, so any other type throws ClassCastException here. It adds one
            // DefaultsStep built on the SurveyDefaults singleton and nothing else.
            default:
                {
                    SurveyFlowBuilder flowBuilder2 = (SurveyFlowBuilder) obj;
                    SurveyDefaults surveyDefaults = SurveyDefaults.INSTANCE;
                    flowBuilder2.addStep(new DSSurveyStep(new DefaultsStep(surveyDefaults)));
                    return unit;
                }
        }
    }
}
