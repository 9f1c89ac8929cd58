/*
 * Maps layout resources, layout tags and integer property ids to data binding objects and names
 * through three independent lookups. getDataBinder switches on a layout id and returns whatever
 * the matching binding class's static bind call returns, or null. getLayoutId turns a tag string
 * of the form layout/<name>_0 into that same kind of id by switching on the tag's hash and
 * confirming with equals, and returns 0 on a miss. The first two are meant to chain, so a tag that
 * getLayoutId resolves should give an id that getDataBinder has a case for. convertBrIdToString
 * indexes a static array of names by position, and no instance state exists, so calls can come in
 * any order.
 */
package android.databinding;

import android.view.View;

import com.obletra.imageselect.databinding.ActivityImageListBinding;
import com.obletra.imageselect.databinding.ActivityShowBigImageBinding;
import com.obletra.imageselect.databinding.DefaultTitleMBinding;
import com.obletra.imageselect.databinding.ItemDirBinding;
import com.obletra.imageselect.databinding.ItemGridBinding;
import com.obletra.imageselect.databinding.ZoomImageViewBinding;
import com.obletra.recyclercalendar.databinding.CalendarBinding;
import com.obletra.recyclercalendar.databinding.ItemDayBinding;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityAddBonusItemsBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAddCalendarBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAddLectureBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAddNewsBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAddPreparationCheckBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAddSectionActiveBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAlterBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityAuditSectionActiveBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityCalendarDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityChangePasswordBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityClassMoralBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityClassScoreBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityContactsBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityDefaultTabLayoutBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityElectronFlowBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityEventBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityExpenseBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityExpenseDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityFeedBackBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityFindPasswordPhoneBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityFunctionIntroductionBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityGuideBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityHomeBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityInspectionBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityJudgeLectureBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityLeaveBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityLeaveEventDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityLectureBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityListCalendarBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityListCarBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityListClassBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityListContactTypeBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityListStudentBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityLoginBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityMedicallyBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityMoralInspectionBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityNewsBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityNewsDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityNoProcessNoticeDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityNoticeDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityPreparationCheckResultBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessNoticeBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessRepairEventBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessUseCarEventBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessUseRoomEventBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityRegisterBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityRepairBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityRepairEventDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityRoomSelectBinding;
import com.bririzo.ecloundmome_te.databinding.ActivitySafeBinding;
import com.bririzo.ecloundmome_te.databinding.ActivitySearchStudentListBinding;
import com.bririzo.ecloundmome_te.databinding.ActivitySectionActiveDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivitySettingBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityStudentDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityStudentMoralBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityStudentScoreDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivitySubmitSectionActiveReportBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityTypeSelectBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityUseCarBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityUseCarDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityUseRoomBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityUseRoomDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ActivityWageDetailBinding;
import com.bririzo.ecloundmome_te.databinding.DefalutTitleTextviewBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultAuditBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultRefreshHeadBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultSquareImageViewBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding;
import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.databinding.DialogStudentMoralDetailBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentContactsBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentListContactTypeBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentMoralBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentNewsBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentNoticeBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentScoreBinding;
import com.bririzo.ecloundmome_te.databinding.FragmentWageBinding;
import com.bririzo.ecloundmome_te.databinding.HeadTitleLoginBinding;
import com.bririzo.ecloundmome_te.databinding.ItemCalendarBinding;
import com.bririzo.ecloundmome_te.databinding.ItemClassMoralBinding;
import com.bririzo.ecloundmome_te.databinding.ItemClassScoreBinding;
import com.bririzo.ecloundmome_te.databinding.ItemContactTypeBinding;
import com.bririzo.ecloundmome_te.databinding.ItemContactsBinding;
import com.bririzo.ecloundmome_te.databinding.ItemElectronFlowBinding;
import com.bririzo.ecloundmome_te.databinding.ItemEventBinding;
import com.bririzo.ecloundmome_te.databinding.ItemGradeTextViewBinding;
import com.bririzo.ecloundmome_te.databinding.ItemHomeDynamicBinding;
import com.bririzo.ecloundmome_te.databinding.ItemHomeFunctionBinding;
import com.bririzo.ecloundmome_te.databinding.ItemHorizontalTextImageBinding;
import com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding;
import com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding;
import com.bririzo.ecloundmome_te.databinding.ItemLectureBinding;
import com.bririzo.ecloundmome_te.databinding.ItemListStudentBinding;
import com.bririzo.ecloundmome_te.databinding.ItemNewsBinding;
import com.bririzo.ecloundmome_te.databinding.ItemNoticeBinding;
import com.bririzo.ecloundmome_te.databinding.ItemOtherWageBinding;
import com.bririzo.ecloundmome_te.databinding.ItemPopupWindowExamBinding;
import com.bririzo.ecloundmome_te.databinding.ItemSectionActiveBinding;
import com.bririzo.ecloundmome_te.databinding.ItemStudentCountBinding;
import com.bririzo.ecloundmome_te.databinding.ItemStudentMoralBehaviorBinding;
import com.bririzo.ecloundmome_te.databinding.ItemStudentRankBinding;
import com.bririzo.ecloundmome_te.databinding.ItemStudentScoreDetailBinding;
import com.bririzo.ecloundmome_te.databinding.ItemTeacherGridBinding;
import com.bririzo.ecloundmome_te.databinding.ItemTitleBinding;
import com.bririzo.ecloundmome_te.databinding.ItemWageBinding;
import com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding;

/**
 * Central lookup for the data binding classes of this application and the com.obletra.imageselect
 * and com.obletra.recyclercalendar packages. It provides three mappings: layout id to binding
 * object, view tag to layout id, and integer id to property name. The class is package-private, so
 * only code in android.databinding can use it directly.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 11;
    /**
     * Holds no fields, so every lookup depends only on its arguments and on static tables. One
     * instance can serve any number of calls, from any caller, in any order, with the same
     * results.
     */
    public DataBinderMapper() {
    }
    /**
     * Builds the binding object for a view inflated from the layout identified by layoutId. The
     * view and bindingComponent go unchanged to that binding class's static bind method. The id
     * has to match a case exactly: an id from another R class or an unlisted layout falls through
     * to null. Binding classes from com.obletra.imageselect and com.obletra.recyclercalendar are
     * selected here the same way as the application's own, with only the resource id as the key.
     */
    public  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java selects a case by comparing layoutId with each label's value in one step, so the
        // order of the cases has no effect on which binding comes back. There is no default label,
        // so an id matching no label leaves the switch and reaches the final return null.
        switch(layoutId) {
              // Each case calls bind(view, bindingComponent) on exactly one binding class and
              // returns that result at once, so no case can fall through into the next. This
              // method runs no checks of its own on view or bindingComponent, so what happens with
              // a null or mismatched view is decided entirely inside the chosen bind method.
              case  R.layout.activity_add_bonus_items: {
                return ActivityAddBonusItemsBinding.bind(view, bindingComponent);
              }
              // Worked chain for one layout: getLayoutId("layout/activity_add_calendar_0") hits
              // case -2071985896, equals confirms, and it returns R.layout.activity_add_calendar.
              // Passing that id here selects this case and yields an ActivityAddCalendarBinding.
              // Every other layout here follows the same two-step path, with only its tag and
              // binding class changing.
              case  R.layout.activity_add_calendar: {
                return ActivityAddCalendarBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_add_lecture: {
                return ActivityAddLectureBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_add_news: {
                return ActivityAddNewsBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_add_preparation_check: {
                return ActivityAddPreparationCheckBinding.bind(view, bindingComponent);
              }
              // The labels here follow alphabetical order of layout name, which makes a given
              // layout easy to find by eye. Java does not require any order, so a new layout can
              // go anywhere in the switch as long as its id is not already used by another label.
              case  R.layout.activity_add_section_active: {
                return ActivityAddSectionActiveBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_alter: {
                return ActivityAlterBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_audit_section_active: {
                return ActivityAuditSectionActiveBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_bonus_items_result: {
                return ActivityBonusItemsResultBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_calendar: {
                return ActivityCalendarBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_calendar_detail: {
                return ActivityCalendarDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_change_password: {
                return ActivityChangePasswordBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_class_moral: {
                return ActivityClassMoralBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_class_score: {
                return ActivityClassScoreBinding.bind(view, bindingComponent);
              }
              // activity_comment_section_active and activity_comment_section_active_score are
              // separate layouts with separate labels and binding classes. getLayoutId tells them
              // apart by their full tag strings, at cases -1052363588 and 1499826511, and never by
              // a shared prefix.
              case  R.layout.activity_comment_section_active: {
                return ActivityCommentSectionActiveBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_comment_section_active_score: {
                return ActivityCommentSectionActiveScoreBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_contacts: {
                return ActivityContactsBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_default_tab_layout: {
                return ActivityDefaultTabLayoutBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_electron_flow: {
                return ActivityElectronFlowBinding.bind(view, bindingComponent);
              }
              // ActivityEventBinding here and ItemEventBinding further down are chosen by
              // different layout ids. Their tags, layout/activity_event_0 at case -1956078880 and
              // layout/item_event_0 at case -1113274012, resolve independently.
              case  R.layout.activity_event: {
                return ActivityEventBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_expense: {
                return ActivityExpenseBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_expense_detail: {
                return ActivityExpenseDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_feed_back: {
                return ActivityFeedBackBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_find_password_phone: {
                return ActivityFindPasswordPhoneBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_function_introduction: {
                return ActivityFunctionIntroductionBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_guide: {
                return ActivityGuideBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_home: {
                return ActivityHomeBinding.bind(view, bindingComponent);
              }
              // ActivityImageListBinding is imported from com.obletra.imageselect.databinding, yet
              // the label is the application's R.layout.activity_image_list. getLayoutId returns
              // that same field for layout/activity_image_list_0 at case -133464514, so the tag
              // lookup and this case agree for this layout.
              case  R.layout.activity_image_list: {
                return ActivityImageListBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_inspection: {
                return ActivityInspectionBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_judge_lecture: {
                return ActivityJudgeLectureBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_leave: {
                return ActivityLeaveBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_leave_event_detail: {
                return ActivityLeaveEventDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_lecture: {
                return ActivityLectureBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_list_calendar: {
                return ActivityListCalendarBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_list_car: {
                return ActivityListCarBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_list_class: {
                return ActivityListClassBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_list_contact_type: {
                return ActivityListContactTypeBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_list_student: {
                return ActivityListStudentBinding.bind(view, bindingComponent);
              }
              // Like every other case, this one returns the bind result for whatever view is
              // passed in; the switch never inspects the view to check that it came from
              // activity_login. Choosing the layoutId that matches the inflated view is left to
              // the caller.
              case  R.layout.activity_login: {
                return ActivityLoginBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_medically: {
                return ActivityMedicallyBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_moral_inspection: {
                return ActivityMoralInspectionBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_news: {
                return ActivityNewsBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_news_detail: {
                return ActivityNewsDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_no_process_notice_detail: {
                return ActivityNoProcessNoticeDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_notice_detail: {
                return ActivityNoticeDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_preparation_check_result: {
                return ActivityPreparationCheckResultBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_process_expense: {
                return ActivityProcessExpenseBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_process_leave_event: {
                return ActivityProcessLeaveEventBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_process_notice: {
                return ActivityProcessNoticeBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_process_repair_event: {
                return ActivityProcessRepairEventBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_process_use_car_event: {
                return ActivityProcessUseCarEventBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_process_use_room_event: {
                return ActivityProcessUseRoomEventBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_register: {
                return ActivityRegisterBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_repair: {
                return ActivityRepairBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_repair_event_detail: {
                return ActivityRepairEventDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_room_select: {
                return ActivityRoomSelectBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_safe: {
                return ActivitySafeBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_search_student_list: {
                return ActivitySearchStudentListBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_section_active_detail: {
                return ActivitySectionActiveDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_setting: {
                return ActivitySettingBinding.bind(view, bindingComponent);
              }
              // Another binding class from com.obletra.imageselect.databinding, keyed by the
              // application's R. The tag layout/activity_show_big_image_0 resolves at case
              // -2136285098 to R.layout.activity_show_big_image, which is the value this label
              // compares against.
              case  R.layout.activity_show_big_image: {
                return ActivityShowBigImageBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_student_detail: {
                return ActivityStudentDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_student_moral: {
                return ActivityStudentMoralBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_student_score_detail: {
                return ActivityStudentScoreDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_submit_section_active_report: {
                return ActivitySubmitSectionActiveReportBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_type_select: {
                return ActivityTypeSelectBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_use_car: {
                return ActivityUseCarBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_use_car_detail: {
                return ActivityUseCarDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_use_room: {
                return ActivityUseRoomBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_use_room_detail: {
                return ActivityUseRoomDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.activity_wage_detail: {
                return ActivityWageDetailBinding.bind(view, bindingComponent);
              }
              // The calendar and item_day layouts belong to the com.obletra.recyclercalendar
              // binding classes but are keyed here by the application's R ids. A view inflated
              // from those layouts has to arrive with the application's id for its binding to be
              // found.
              case  R.layout.calendar: {
                // getLayoutId maps layout/calendar_0 at case -709277836 to R.layout.calendar, the
                // same field as this label. A tag lookup followed by this method therefore reaches
                // CalendarBinding.
                return CalendarBinding.bind(view, bindingComponent);
              }
              // The layout name defalut_title_textview appears in the same spelling in this label,
              // in the binding class name and in the tag layout/defalut_title_textview_0 at case
              // 476755135. Renaming the layout file changes the R field name, so all three would
              // have to change together or the tag and this case would no longer meet.
              case  R.layout.defalut_title_textview: {
                return DefalutTitleTextviewBinding.bind(view, bindingComponent);
              }
              case  R.layout.default_audit: {
                return DefaultAuditBinding.bind(view, bindingComponent);
              }
              case  R.layout.default_refresh_head: {
                return DefaultRefreshHeadBinding.bind(view, bindingComponent);
              }
              case  R.layout.default_square_image_view: {
                return DefaultSquareImageViewBinding.bind(view, bindingComponent);
              }
              // The tag layout/default_title_0 at case -1374828762 resolves to this label. The
              // similar tag layout/default_title_m_0 has a different hash and a separate equals
              // check, and because equals compares whole strings one name never resolves as the
              // other.
              case  R.layout.default_title: {
                return DefaultTitleBinding.bind(view, bindingComponent);
              }
              // This label comes from com.obletra.imageselect.R, while the other layouts from that
              // package, such as activity_image_list, item_dir, item_grid, zoom_image_view and
              // activity_show_big_image, are keyed by the application's R. The layoutId passed in
              // must be the same int value that getLayoutId returns for
              // "layout/default_title_m_0". Every case label in this switch must be a compile-time
              // constant distinct from all the others, or the class fails to compile.
              case  com.obletra.imageselect.R.layout.default_title_m: {
                return DefaultTitleMBinding.bind(view, bindingComponent);
              }
              case  R.layout.default_wheel_item: {
                return DefaultWheelItemBinding.bind(view, bindingComponent);
              }
              case  R.layout.dialog_student_moral_detail: {
                return DialogStudentMoralDetailBinding.bind(view, bindingComponent);
              }
              // The fragment layouts are bound exactly like the activity layouts. Only the int id
              // decides which binding class is used, and nothing in this method depends on what
              // kind of component inflated the view.
              case  R.layout.fragment_contacts: {
                return FragmentContactsBinding.bind(view, bindingComponent);
              }
              case  R.layout.fragment_list_contact_type: {
                return FragmentListContactTypeBinding.bind(view, bindingComponent);
              }
              case  R.layout.fragment_moral: {
                return FragmentMoralBinding.bind(view, bindingComponent);
              }
              case  R.layout.fragment_news: {
                return FragmentNewsBinding.bind(view, bindingComponent);
              }
              case  R.layout.fragment_notice: {
                return FragmentNoticeBinding.bind(view, bindingComponent);
              }
              case  R.layout.fragment_score: {
                return FragmentScoreBinding.bind(view, bindingComponent);
              }
              case  R.layout.fragment_wage: {
                return FragmentWageBinding.bind(view, bindingComponent);
              }
              case  R.layout.head_title_login: {
                return HeadTitleLoginBinding.bind(view, bindingComponent);
              }
              // item_calendar is its own case, apart from calendar and item_day.
              // ItemCalendarBinding comes from the application's databinding package, while
              // CalendarBinding and ItemDayBinding are imported from
              // com.obletra.recyclercalendar.databinding.
              case  R.layout.item_calendar: {
                return ItemCalendarBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_class_moral: {
                return ItemClassMoralBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_class_score: {
                return ItemClassScoreBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_contact_type: {
                return ItemContactTypeBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_contacts: {
                return ItemContactsBinding.bind(view, bindingComponent);
              }
              // Worked chain: getLayoutId("layout/item_day_0") jumps to case 1190605862, equals
              // succeeds, and it returns R.layout.item_day. That value matches this label, so
              // ItemDayBinding.bind receives the view.
              case  R.layout.item_day: {
                return ItemDayBinding.bind(view, bindingComponent);
              }
              // ItemDirBinding and ItemGridBinding are imported from
              // com.obletra.imageselect.databinding but keyed by the application's R ids. Their
              // tags, layout/item_dir_0 at case 1190837463 and layout/item_grid_0 at case
              // -1644806978, return those same application ids.
              case  R.layout.item_dir: {
                return ItemDirBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_electron_flow: {
                return ItemElectronFlowBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_event: {
                return ItemEventBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_grade_text_view: {
                return ItemGradeTextViewBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_grid: {
                return ItemGridBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_home_dynamic: {
                return ItemHomeDynamicBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_home_function: {
                return ItemHomeFunctionBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_horizontal_text_image: {
                return ItemHorizontalTextImageBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_inspection: {
                return ItemInspectionBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_inspection_class_grid: {
                return ItemInspectionClassGridBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_lecture: {
                return ItemLectureBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_list_student: {
                return ItemListStudentBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_news: {
                return ItemNewsBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_notice: {
                return ItemNoticeBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_other_wage: {
                return ItemOtherWageBinding.bind(view, bindingComponent);
              }
              // Item layouts listed here, such as item_popup_window_exam, are handled the same way
              // as full screens. A binding is built each time this method runs for a view, and
              // nothing is cached between calls.
              case  R.layout.item_popup_window_exam: {
                return ItemPopupWindowExamBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_section_active: {
                return ItemSectionActiveBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_student_count: {
                return ItemStudentCountBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_student_moral_behavior: {
                return ItemStudentMoralBehaviorBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_student_rank: {
                return ItemStudentRankBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_student_score_detail: {
                return ItemStudentScoreDetailBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_teacher_grid: {
                return ItemTeacherGridBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_title: {
                return ItemTitleBinding.bind(view, bindingComponent);
              }
              case  R.layout.item_wage: {
                return ItemWageBinding.bind(view, bindingComponent);
              }
              // section_active_info and item_section_active are distinct layouts with their own
              // labels. Their tags resolve at cases -1481529543 and 1765783512 respectively.
              case  R.layout.section_active_info: {
                return SectionActiveInfoBinding.bind(view, bindingComponent);
              }
              // Last case in the switch. ZoomImageViewBinding comes from
              // com.obletra.imageselect.databinding, and the tag layout/zoom_image_view_0 at case
              // -1299810879 returns the application's R.layout.zoom_image_view that this label
              // compares against.
              case  R.layout.zoom_image_view: {
                return ZoomImageViewBinding.bind(view, bindingComponent);
              }
        }
        // Reached only when no label matched, which includes ids taken from an R class other than
        // the one used in the labels. A 0 that getLayoutId returns on a miss also lands here,
        // because Android resource ids are never 0.
        return null;
    }
    /**
     * Handles the form of the lookup that takes several root views. Its body returns null for
     * every layoutId, so none of the layouts bound by the single-view overload above yields a
     * binding through this path.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Resolves a layout tag to a layout id. Each listed tag is layout/ plus a layout name plus _0,
     * and it maps back to the R.layout field of that name; default_title_m alone comes from
     * com.obletra.imageselect.R. Null, any unlisted string, a different suffix such as _1, or a
     * change in letter case all give 0.
     */
    int getLayoutId(String tag) {
        // Needed before the switch because calling hashCode on a null tag would throw
        // NullPointerException. Returning 0 here lets callers treat a missing tag the same way as
        // an unknown one.
        if (tag == null) {
            return 0;
        }
        // Switch on the tag's hash code first, then confirm with equals.
        final int code = tag.hashCode();
        // Labels appear in ascending numeric order, from -2136285098 up to 2124992926. Java does
        // not require this, so order only helps when finding a label by eye.
        switch(code) {
            case -2136285098: {
                if(tag.equals("layout/activity_show_big_image_0")) {
                    return R.layout.activity_show_big_image;
                }
                // A different string can share this hash. In that case equals fails, and this
                // break leaves the switch instead of running into the next case, so the method
                // reaches return 0. Every case ends with the same break for the same reason.
                break;
            }
            case -2071985896: {
                if(tag.equals("layout/activity_add_calendar_0")) {
                    return R.layout.activity_add_calendar;
                }
                break;
            }
            case -1992826724: {
                if(tag.equals("layout/activity_judge_lecture_0")) {
                    return R.layout.activity_judge_lecture;
                }
                break;
            }
            case -1984047688: {
                if(tag.equals("layout/default_refresh_head_0")) {
                    return R.layout.default_refresh_head;
                }
                break;
            }
            case -1958180714: {
                if(tag.equals("layout/activity_section_active_detail_0")) {
                    return R.layout.activity_section_active_detail;
                }
                break;
            }
            // layout/activity_event_0 and layout/item_event_0 share a suffix but have unrelated
            // hashes, here and at case -1113274012. Each resolves only through its own equals
            // check.
            case -1956078880: {
                if(tag.equals("layout/activity_event_0")) {
                    return R.layout.activity_event;
                }
                break;
            }
            case -1930528936: {
                if(tag.equals("layout/activity_preparation_check_result_0")) {
                    return R.layout.activity_preparation_check_result;
                }
                break;
            }
            case -1914612657: {
                if(tag.equals("layout/activity_use_room_0")) {
                    return R.layout.activity_use_room;
                }
                break;
            }
            case -1885315098: {
                if(tag.equals("layout/activity_room_select_0")) {
                    return R.layout.activity_room_select;
                }
                break;
            }
            case -1845409126: {
                if(tag.equals("layout/item_student_score_detail_0")) {
                    return R.layout.item_student_score_detail;
                }
                break;
            }
            case -1842627904: {
                if(tag.equals("layout/activity_list_contact_type_0")) {
                    return R.layout.activity_list_contact_type;
                }
                break;
            }
            case -1842127271: {
                if(tag.equals("layout/item_grade_text_view_0")) {
                    return R.layout.item_grade_text_view;
                }
                break;
            }
            case -1810652719: {
                if(tag.equals("layout/activity_student_detail_0")) {
                    return R.layout.activity_student_detail;
                }
                break;
            }
            case -1697258416: {
                if(tag.equals("layout/activity_change_password_0")) {
                    return R.layout.activity_change_password;
                }
                break;
            }
            case -1673692971: {
                if(tag.equals("layout/item_class_score_0")) {
                    return R.layout.item_class_score;
                }
                break;
            }
            case -1644806978: {
                if(tag.equals("layout/item_grid_0")) {
                    return R.layout.item_grid;
                }
                break;
            }
            case -1601069816: {
                if(tag.equals("layout/activity_add_bonus_items_0")) {
                    return R.layout.activity_add_bonus_items;
                }
                break;
            }
            case -1545806826: {
                if(tag.equals("layout/activity_list_student_0")) {
                    return R.layout.activity_list_student;
                }
                break;
            }
            case -1505126562: {
                if(tag.equals("layout/activity_notice_detail_0")) {
                    return R.layout.activity_notice_detail;
                }
                break;
            }
            case -1483835044: {
                if(tag.equals("layout/activity_alter_0")) {
                    return R.layout.activity_alter;
                }
                break;
            }
            case -1481529543: {
                if(tag.equals("layout/section_active_info_0")) {
                    return R.layout.section_active_info;
                }
                break;
            }
            case -1455977205: {
                if(tag.equals("layout/item_news_0")) {
                    return R.layout.item_news;
                }
                break;
            }
            case -1437469580: {
                if(tag.equals("layout/activity_moral_inspection_0")) {
                    return R.layout.activity_moral_inspection;
                }
                break;
            }
            case -1423016616: {
                if(tag.equals("layout/activity_bonus_items_result_0")) {
                    return R.layout.activity_bonus_items_result;
                }
                break;
            }
            case -1406137241: {
                if(tag.equals("layout/activity_type_select_0")) {
                    return R.layout.activity_type_select;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return R.layout.activity_setting;
                }
                break;
            }
            // default_title_0 and default_title_m_0 land in separate cases, here and at
            // 1639548500. A tag is never matched by prefix, so neither string can resolve to the
            // other layout.
            case -1374828762: {
                if(tag.equals("layout/default_title_0")) {
                    return R.layout.default_title;
                }
                break;
            }
            case -1352861680: {
                if(tag.equals("layout/activity_use_car_detail_0")) {
                    return R.layout.activity_use_car_detail;
                }
                break;
            }
            case -1341441784: {
                if(tag.equals("layout/item_lecture_0")) {
                    return R.layout.item_lecture;
                }
                break;
            }
            case -1299810879: {
                if(tag.equals("layout/zoom_image_view_0")) {
                    return R.layout.zoom_image_view;
                }
                break;
            }
            case -1227258999: {
                if(tag.equals("layout/activity_repair_0")) {
                    return R.layout.activity_repair;
                }
                break;
            }
            case -1202499040: {
                if(tag.equals("layout/item_wage_0")) {
                    return R.layout.item_wage;
                }
                break;
            }
            case -1135865582: {
                if(tag.equals("layout/item_list_student_0")) {
                    return R.layout.item_list_student;
                }
                break;
            }
            case -1113274012: {
                if(tag.equals("layout/item_event_0")) {
                    return R.layout.item_event;
                }
                break;
            }
            case -1083757918: {
                if(tag.equals("layout/item_inspection_class_grid_0")) {
                    return R.layout.item_inspection_class_grid;
                }
                break;
            }
            case -1053713147: {
                if(tag.equals("layout/item_popup_window_exam_0")) {
                    return R.layout.item_popup_window_exam;
                }
                break;
            }
            case -1052363588: {
                if(tag.equals("layout/activity_comment_section_active_0")) {
                    return R.layout.activity_comment_section_active;
                }
                break;
            }
            case -1044020830: {
                if(tag.equals("layout/item_title_0")) {
                    return R.layout.item_title;
                }
                break;
            }
            case -1031760776: {
                if(tag.equals("layout/activity_calendar_detail_0")) {
                    return R.layout.activity_calendar_detail;
                }
                break;
            }
            case -1020253938: {
                if(tag.equals("layout/item_horizontal_text_image_0")) {
                    return R.layout.item_horizontal_text_image;
                }
                break;
            }
            case -994171625: {
                if(tag.equals("layout/item_home_dynamic_0")) {
                    return R.layout.item_home_dynamic;
                }
                break;
            }
            // fragment_news and fragment_notice have hashes close together, -953142866 and
            // -952107533, but they are still distinct labels. Closeness in value has no effect on
            // how the switch selects a case.
            case -953142866: {
                if(tag.equals("layout/fragment_news_0")) {
                    return R.layout.fragment_news;
                }
                break;
            }
            case -952107533: {
                if(tag.equals("layout/fragment_notice_0")) {
                    return R.layout.fragment_notice;
                }
                break;
            }
            case -929073989: {
                if(tag.equals("layout/item_teacher_grid_0")) {
                    return R.layout.item_teacher_grid;
                }
                break;
            }
            case -779640964: {
                if(tag.equals("layout/dialog_student_moral_detail_0")) {
                    return R.layout.dialog_student_moral_detail;
                }
                break;
            }
            case -775956944: {
                if(tag.equals("layout/activity_inspection_0")) {
                    return R.layout.activity_inspection;
                }
                break;
            }
            case -736994669: {
                if(tag.equals("layout/activity_list_class_0")) {
                    return R.layout.activity_list_class;
                }
                break;
            }
            case -728830999: {
                if(tag.equals("layout/default_audit_0")) {
                    return R.layout.default_audit;
                }
                break;
            }
            // Returns the application's R.layout.calendar even though the binding class for this
            // layout comes from com.obletra.recyclercalendar. This keeps the value equal to the
            // calendar label in getDataBinder.
            case -709277836: {
                if(tag.equals("layout/calendar_0")) {
                    return R.layout.calendar;
                }
                break;
            }
            case -699664701: {
                if(tag.equals("layout/fragment_wage_0")) {
                    return R.layout.fragment_wage;
                }
                break;
            }
            case -650967285: {
                if(tag.equals("layout/item_contacts_0")) {
                    return R.layout.item_contacts;
                }
                break;
            }
            case -551130790: {
                if(tag.equals("layout/activity_leave_event_detail_0")) {
                    return R.layout.activity_leave_event_detail;
                }
                break;
            }
            case -531908222: {
                if(tag.equals("layout/item_home_function_0")) {
                    return R.layout.item_home_function;
                }
                break;
            }
            case -528686147: {
                if(tag.equals("layout/activity_leave_0")) {
                    return R.layout.activity_leave;
                }
                break;
            }
            case -524194045: {
                if(tag.equals("layout/activity_news_detail_0")) {
                    return R.layout.activity_news_detail;
                }
                break;
            }
            case -362179786: {
                if(tag.equals("layout/item_calendar_0")) {
                    return R.layout.item_calendar;
                }
                break;
            }
            case -295562872: {
                if(tag.equals("layout/activity_add_preparation_check_0")) {
                    return R.layout.activity_add_preparation_check;
                }
                break;
            }
            case -286548235: {
                if(tag.equals("layout/item_electron_flow_0")) {
                    return R.layout.item_electron_flow;
                }
                break;
            }
            case -271977457: {
                if(tag.equals("layout/activity_contacts_0")) {
                    return R.layout.activity_contacts;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -206318910: {
                if(tag.equals("layout/activity_guide_0")) {
                    return R.layout.activity_guide;
                }
                break;
            }
            case -133464514: {
                if(tag.equals("layout/activity_image_list_0")) {
                    return R.layout.activity_image_list;
                }
                break;
            }
            case -129896765: {
                if(tag.equals("layout/activity_use_room_detail_0")) {
                    return R.layout.activity_use_room_detail;
                }
                break;
            }
            case -109824911: {
                if(tag.equals("layout/activity_electron_flow_0")) {
                    return R.layout.activity_electron_flow;
                }
                break;
            }
            case -89009790: {
                if(tag.equals("layout/fragment_moral_0")) {
                    return R.layout.fragment_moral;
                }
                break;
            }
            case -79637234: {
                if(tag.equals("layout/activity_repair_event_detail_0")) {
                    return R.layout.activity_repair_event_detail;
                }
                break;
            }
            case -3738731: {
                if(tag.equals("layout/item_student_count_0")) {
                    return R.layout.item_student_count;
                }
                break;
            }
            case 16810042: {
                if(tag.equals("layout/activity_calendar_0")) {
                    return R.layout.activity_calendar;
                }
                break;
            }
            case 87038508: {
                if(tag.equals("layout/item_inspection_0")) {
                    return R.layout.item_inspection;
                }
                break;
            }
            case 136178772: {
                if(tag.equals("layout/activity_expense_detail_0")) {
                    return R.layout.activity_expense_detail;
                }
                break;
            }
            case 156771751: {
                if(tag.equals("layout/activity_function_introduction_0")) {
                    return R.layout.activity_function_introduction;
                }
                break;
            }
            case 193691521: {
                if(tag.equals("layout/fragment_list_contact_type_0")) {
                    return R.layout.fragment_list_contact_type;
                }
                break;
            }
            case 224466298: {
                if(tag.equals("layout/activity_process_use_room_event_0")) {
                    return R.layout.activity_process_use_room_event;
                }
                break;
            }
            case 257389855: {
                if(tag.equals("layout/activity_search_student_list_0")) {
                    return R.layout.activity_search_student_list;
                }
                break;
            }
            case 280484975: {
                if(tag.equals("layout/activity_list_car_0")) {
                    return R.layout.activity_list_car;
                }
                break;
            }
            case 284224505: {
                if(tag.equals("layout/default_square_image_view_0")) {
                    return R.layout.default_square_image_view;
                }
                break;
            }
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return R.layout.activity_home;
                }
                break;
            }
            case 323670233: {
                if(tag.equals("layout/head_title_login_0")) {
                    return R.layout.head_title_login;
                }
                break;
            }
            case 374831332: {
                if(tag.equals("layout/activity_process_notice_0")) {
                    return R.layout.activity_process_notice;
                }
                break;
            }
            case 411718086: {
                if(tag.equals("layout/activity_no_process_notice_detail_0")) {
                    return R.layout.activity_no_process_notice_detail;
                }
                break;
            }
            case 454921277: {
                if(tag.equals("layout/activity_student_moral_0")) {
                    return R.layout.activity_student_moral;
                }
                break;
            }
            case 456498191: {
                if(tag.equals("layout/activity_news_0")) {
                    return R.layout.activity_news;
                }
                break;
            }
            case 471899012: {
                if(tag.equals("layout/activity_lecture_0")) {
                    return R.layout.activity_lecture;
                }
                break;
            }
            case 473261358: {
                if(tag.equals("layout/activity_feed_back_0")) {
                    return R.layout.activity_feed_back;
                }
                break;
            }
            case 476755135: {
                if(tag.equals("layout/defalut_title_textview_0")) {
                    return R.layout.defalut_title_textview;
                }
                break;
            }
            case 543065830: {
                if(tag.equals("layout/activity_add_lecture_0")) {
                    return R.layout.activity_add_lecture;
                }
                break;
            }
            case 561031917: {
                if(tag.equals("layout/activity_process_use_car_event_0")) {
                    return R.layout.activity_process_use_car_event;
                }
                break;
            }
            // fragment_score at 595224345 and the next case at 595429961 differ by only a small
            // amount, yet each is a separate label with its own equals check. Nearby hash values
            // never cause one tag to resolve as another.
            case 595224345: {
                if(tag.equals("layout/fragment_score_0")) {
                    return R.layout.fragment_score;
                }
                break;
            }
            case 595429961: {
                if(tag.equals("layout/activity_safe_0")) {
                    return R.layout.activity_safe;
                }
                break;
            }
            case 728695240: {
                if(tag.equals("layout/activity_submit_section_active_report_0")) {
                    return R.layout.activity_submit_section_active_report;
                }
                break;
            }
            case 785734597: {
                if(tag.equals("layout/activity_list_calendar_0")) {
                    return R.layout.activity_list_calendar;
                }
                break;
            }
            case 911369524: {
                if(tag.equals("layout/activity_process_repair_event_0")) {
                    return R.layout.activity_process_repair_event;
                }
                break;
            }
            case 927785672: {
                if(tag.equals("layout/activity_process_leave_event_0")) {
                    return R.layout.activity_process_leave_event;
                }
                break;
            }
            case 953984954: {
                if(tag.equals("layout/activity_class_moral_0")) {
                    return R.layout.activity_class_moral;
                }
                break;
            }
            case 1155397136: {
                if(tag.equals("layout/item_notice_0")) {
                    return R.layout.item_notice;
                }
                break;
            }
            case 1170896802: {
                if(tag.equals("layout/activity_use_car_0")) {
                    return R.layout.activity_use_car;
                }
                break;
            }
            // Worked example: the tag layout/item_day_0 hashes to this label, equals confirms it,
            // and R.layout.item_day comes back. Feeding that id to getDataBinder selects
            // ItemDayBinding.
            case 1190605862: {
                if(tag.equals("layout/item_day_0")) {
                    return R.layout.item_day;
                }
                break;
            }
            // item_dir at 1190837463 sits just after item_day at 1190605862. Both return ids from
            // the application's R, although their binding classes come from two different outside
            // packages.
            case 1190837463: {
                if(tag.equals("layout/item_dir_0")) {
                    return R.layout.item_dir;
                }
                break;
            }
            case 1243475183: {
                if(tag.equals("layout/item_other_wage_0")) {
                    return R.layout.item_other_wage;
                }
                break;
            }
            case 1246821995: {
                if(tag.equals("layout/default_wheel_item_0")) {
                    return R.layout.default_wheel_item;
                }
                break;
            }
            case 1247459240: {
                if(tag.equals("layout/item_student_rank_0")) {
                    return R.layout.item_student_rank;
                }
                break;
            }
            case 1261609518: {
                if(tag.equals("layout/fragment_contacts_0")) {
                    return R.layout.fragment_contacts;
                }
                break;
            }
            case 1263500558: {
                if(tag.equals("layout/activity_process_expense_0")) {
                    return R.layout.activity_process_expense;
                }
                break;
            }
            case 1417118742: {
                if(tag.equals("layout/activity_find_password_phone_0")) {
                    return R.layout.activity_find_password_phone;
                }
                break;
            }
            case 1431352378: {
                if(tag.equals("layout/activity_add_section_active_0")) {
                    return R.layout.activity_add_section_active;
                }
                break;
            }
            case 1466191378: {
                if(tag.equals("layout/item_student_moral_behavior_0")) {
                    return R.layout.item_student_moral_behavior;
                }
                break;
            }
            case 1491352557: {
                if(tag.equals("layout/activity_add_news_0")) {
                    return R.layout.activity_add_news;
                }
                break;
            }
            case 1499826511: {
                if(tag.equals("layout/activity_comment_section_active_score_0")) {
                    return R.layout.activity_comment_section_active_score;
                }
                break;
            }
            case 1504577502: {
                if(tag.equals("layout/activity_expense_0")) {
                    return R.layout.activity_expense;
                }
                break;
            }
            case 1638219089: {
                if(tag.equals("layout/activity_class_score_0")) {
                    return R.layout.activity_class_score;
                }
                break;
            }
            // This is the only tag here that resolves through com.obletra.imageselect.R rather
            // than the application's R. The returned value must equal the label used for the same
            // layout at the default_title_m case in getDataBinder. Otherwise a tag lookup followed
            // by getDataBinder would return null for this layout.
            case 1639548500: {
                if(tag.equals("layout/default_title_m_0")) {
                    return com.obletra.imageselect.R.layout.default_title_m;
                }
                break;
            }
            case 1765783512: {
                if(tag.equals("layout/item_section_active_0")) {
                    return R.layout.item_section_active;
                }
                break;
            }
            case 1896141233: {
                if(tag.equals("layout/item_contact_type_0")) {
                    return R.layout.item_contact_type;
                }
                break;
            }
            case 1937040190: {
                if(tag.equals("layout/item_class_moral_0")) {
                    return R.layout.item_class_moral;
                }
                break;
            }
            case 1947933860: {
                if(tag.equals("layout/activity_medically_0")) {
                    return R.layout.activity_medically;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2051455054: {
                if(tag.equals("layout/activity_wage_detail_0")) {
                    return R.layout.activity_wage_detail;
                }
                break;
            }
            case 2112004622: {
                if(tag.equals("layout/activity_default_tab_layout_0")) {
                    return R.layout.activity_default_tab_layout;
                }
                break;
            }
            case 2117375360: {
                if(tag.equals("layout/activity_audit_section_active_0")) {
                    return R.layout.activity_audit_section_active;
                }
                break;
            }
            case 2124992926: {
                if(tag.equals("layout/activity_student_score_detail_0")) {
                    return R.layout.activity_student_score_detail;
                }
                break;
            }
        }
        // 0 is the miss value for this method. It covers tags that match no case and tags whose
        // hash matched but whose equals check failed. Android resource ids are never 0, so a
        // caller can test for 0 to detect a failed lookup.
        return 0;
    }
    /**
     * Returns the name stored at position id in InnerBrLookup.sKeys, or null when id falls outside
     * the array. Example: 0 gives "_all", 1 gives "accept", 42 gives "name", and 84 gives "wage",
     * the last entry.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked. A negative id would make array indexing throw, and so would an
        // id equal to or beyond the length. With 85 entries, ids -1 and 85 both return null
        // instead of throwing ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Keeping the array in a nested static class means the JVM creates it only when sKeys is first
     * read, the first time convertBrIdToString passes its range check. The layout lookups never
     * touch it.
     */
    private static class InnerBrLookup {
        /**
         * A name's id is its position in this array. The entries are sorted by character code,
         * which is why "_all" comes first and "toNum" comes before "toastTitle". Inserting a name
         * in the middle moves every later name to a new position, so an int held for a later name
         * would then return a different string.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"accept"
            ,"acceptNum"
            ,"address"
            ,"againP"
            ,"alter"
            ,"before"
            ,"behavior"
            ,"benchmark"
            ,"bonus"
            ,"check"
            ,"child"
            ,"click"
            ,"code"
            ,"contact"
            ,"content"
            ,"data"
            ,"day"
            ,"desc"
            ,"end"
            ,"endTime"
            ,"event"
            ,"exam"
            ,"folder"
            ,"format"
            ,"function"
            ,"grade"
            ,"hint"
            ,"image"
            ,"images"
            ,"info"
            ,"isAudit"
            ,"isCheck"
            ,"isCommented"
            ,"isDay"
            ,"isOwner"
            ,"isTotal"
            ,"layout"
            ,"lecture"
            ,"map"
            ,"message"
            ,"moral"
            ,"name"
            ,"newP"
            ,"news"
            ,"notice"
            ,"num"
            ,"oldP"
            ,"password"
            ,"passwordAgain"
            ,"phone"
            ,"process"
            ,"receiver"
            ,"remark"
            ,"reminder"
            ,"repeat"
            ,"right"
            ,"score"
            ,"search"
            ,"section"
            ,"should"
            ,"size"
            ,"start"
            ,"startTime"
            ,"student"
            ,"subject"
            ,"suggestion"
            ,"teacher"
            ,"text"
            ,"texts"
            ,"theme"
            ,"time"
            ,"tip"
            ,"title"
            ,"titleActive"
            ,"titleAudit"
            ,"titleRemark"
            ,"toNum"
            ,"toastTitle"
            ,"total"
            ,"type"
            ,"url"
            ,"user"
            ,"visible"
            ,"wage"
        };
    }
}
