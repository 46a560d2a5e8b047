/*
 * Saves questionnaires through the service under a menu stored first, then checks the menu-content
 * rows directly with SQL through Rows. Answers and sign-ups are inserted by SQL too, as the WeChat
 * page would send them. The tests cover answer counts and percentages, sign-up listing and
 * counting, item checks, and removal of menu content when a questionnaire or content row is
 * deleted.
 */
package com.pelronex.subsystem.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.pelronex.component.core.model.PagedList;
import com.pelronex.subsystem.points.model.WpCustomerInfoEntity;
import com.pelronex.subsystem.points.model.WpMenuInfoEntity;
import com.pelronex.subsystem.points.model.WpQuestionEntity;
import com.pelronex.subsystem.points.model.WpQuestionItemEntity;
import com.pelronex.subsystem.points.model.WpQuestionnaireEntity;
import com.xh.app.process.Gateway;

/**
 * Questionnaires published under a WeChat menu, and the share of answers each choice got.
 */
public class QuestionnaireServicesTest {

	@Test
	public void saveQuestionnairePublishesItUnderTheMenuAndAnswersAreCounted() throws Exception {
		// Unique code used in saving, in the answer rows and in loadQuestionWithCount, so only
		// this run's answers are counted.
		String ecode = "qn" + System.nanoTime();
		WpMenuInfoEntity menu = new WpMenuInfoEntity();
		menu.setMenuId("m" + System.nanoTime());
		Gateway.bean(WpMenuInfoService.class).saveMenuInfo(menu);
		WpQuestionnaireEntity questionnaire = new WpQuestionnaireEntity();
		questionnaire.setName("满意度");

		// Saving gives the questionnaire an id and publishes it as a menu-content row whose bus_id
		// is that id, holding the menu id and this code with selected "0".
		Gateway.bean(QuestionnaireService.class).saveQuestionnaire(ecode, menu.getId(), questionnaire);

		assertEquals(menu.getId(), Rows.one("select menu_id from wp_menu_content where bus_id=? and ecode=?", questionnaire.getId(), ecode));
		assertEquals("0", Rows.one("select selected from wp_menu_content where bus_id=?", questionnaire.getId()));

		QuestionService questions = Gateway.bean(QuestionService.class);
		WpQuestionEntity question = new WpQuestionEntity();
		question.setQuestionnaireId(questionnaire.getId());
		questions.saveQuestion(question);
		WpQuestionItemEntity yes = new WpQuestionItemEntity();
		yes.setQuestionId(question.getId());
		WpQuestionItemEntity no = new WpQuestionItemEntity();
		no.setQuestionId(question.getId());
		questions.saveQuestionItem(yes);
		questions.saveQuestionItem(no);
		// Three answers for yes and one for no, so yes gets 3 of 4 = 75 percent, returned as the
		// string "75.0".
		for (String item : new String[] { yes.getId(), yes.getId(), yes.getId(), no.getId() }) { // answers come from the WeChat page
			Rows.exec("insert into wp_answer (id,ecode,questionnaire_id,question_id,item_id,customer_id) values (?,?,?,?,?,'c')",
					"a" + System.nanoTime(), ecode, questionnaire.getId(), question.getId(), item);
		}

		List<WpQuestionEntity> counted = questions.loadQuestionWithCount(ecode, questionnaire.getId());
		WpQuestionItemEntity first = counted.get(0).getItemList().get(0);
		// The item order isn't fixed by the test, so yes is picked by id.
		WpQuestionItemEntity yesCounted = first.getId().equals(yes.getId()) ? first : counted.get(0).getItemList().get(1);
		assertEquals(3, yesCounted.getCount().intValue());
		assertEquals("75.0", yesCounted.getPercentage());
	}

	@Test
	public void signUpsAreListedAndCountedAndDeletedQuestionnairesLeaveTheirMenu() throws Exception {
		QuestionnaireService questionnaires = Gateway.bean(QuestionnaireService.class);
		WpMenuInfoEntity menu = new WpMenuInfoEntity();
		menu.setMenuId("b1m" + System.nanoTime());
		Gateway.bean(WpMenuInfoService.class).saveMenuInfo(menu);
		WpQuestionnaireEntity questionnaire = new WpQuestionnaireEntity();
		// Both questionnaires in this test share the code "b1q" and the same menu.
		questionnaires.saveQuestionnaire("b1q", menu.getId(), questionnaire);
		WpCustomerInfoEntity customer = PointsServicesTest.customer("b1q" + System.nanoTime(), null);
		// customers sign up on the WeChat page
		Rows.exec("insert into wp_questionnaire_signup (id,questionnaire_id,customer_id,create_time) values (?,?,?,now())",
				"b1" + System.nanoTime(), questionnaire.getId(), customer.getId());

		// Filtering by the customer's name finds the one sign-up.
		assertEquals(1, questionnaires.loadQuestionnaireSignUps(new PagedList(), questionnaire.getId(), customer.getName(), null, null, null).getRowCount());
		assertEquals(1, questionnaires.getQuestionnaireSignUpNumById(questionnaire.getId()));

		WpQuestionnaireEntity other = new WpQuestionnaireEntity();
		questionnaires.saveQuestionnaire("b1q", menu.getId(), other);
		questionnaires.deleteQuestionnaireByIds(Arrays.asList(other.getId()));
		// Deleting the questionnaire also removes the menu-content row that published it.
		assertEquals(0, Rows.count("select count(*) from wp_menu_content where bus_id=?", other.getId()));
	}

	@Test
	public void questionItemsAreFoundAndThePublishedMenuContentIsDeleted() throws Exception {
		WpMenuInfoEntity menu = new WpMenuInfoEntity();
		menu.setMenuId("c2m" + System.nanoTime());
		Gateway.bean(WpMenuInfoService.class).saveMenuInfo(menu);
		WpQuestionnaireEntity questionnaire = new WpQuestionnaireEntity();
		Gateway.bean(QuestionnaireService.class).saveQuestionnaire("c2qn" + System.nanoTime(), menu.getId(), questionnaire);
		QuestionService questions = Gateway.bean(QuestionService.class);
		WpQuestionEntity question = new WpQuestionEntity();
		question.setQuestionnaireId(questionnaire.getId());
		questions.saveQuestion(question);
		// False before any item is saved under the question, true after one is.
		assertFalse(questions.checkQuestionItemExists(question.getId()));
		WpQuestionItemEntity item = new WpQuestionItemEntity();
		item.setQuestionId(question.getId());
		questions.saveQuestionItem(item);
		assertTrue(questions.checkQuestionItemExists(question.getId()));

		String contentId = (String) Rows.one("select id from wp_menu_content where bus_id=?", questionnaire.getId());
		// Deletes the content row by its own id through the content service rather than by
		// questionnaire.
		Gateway.bean(WpContentInfoService.class).deleteMenuContentInfoByIds(Arrays.asList(contentId));
		assertEquals(0, Rows.count("select count(*) from wp_menu_content where bus_id=?", questionnaire.getId()));
	}
}
