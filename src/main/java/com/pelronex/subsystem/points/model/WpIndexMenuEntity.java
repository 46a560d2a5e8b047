/*
 * Maps one WP_INDEX_MENU row that places a menu block in an area of a page, naming a template
 * file, a menu type, a content type, six numbered content strings, a circle id and a more-link.
 * Each menu row points to one WpIndexTemplateEntity, fetched eagerly with the menu. Beside the
 * stored columns it carries six WpMenuInfoEntity slots, six WpContentInfoEntity slots and an
 * operation string, all @Transient. Those are never saved and are null after every load until
 * other code fills them.
 */
package com.pelronex.subsystem.points.model;

import com.pelronex.component.core.dao.hibernate.genericdao.entity.IEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "WP_INDEX_MENU")
@GenericGenerator(name = "hibernate-uuid", strategy = "uuid.hex")
public class WpIndexMenuEntity implements IEntity {

    /**
     * Ids come from com.pelronex.subsystem.hibernate.IncrementGenerator, configured with a prefix
     * parameter of I; whatever string it generates must fit the 32-character, non-null, unique ID
     * column.
     */
    @Id
    @Column(name = "ID", unique = true, nullable = false, length = 32)
    @GeneratedValue(generator = "paymentableGenerator")
    @GenericGenerator(name = "paymentableGenerator", strategy = "com.pelronex.subsystem.hibernate.IncrementGenerator", parameters = {
            @Parameter(name = "prefix", value = "I") })
    private String id;

    @Column(name = "ECODE")
    private String ecode;

    @Column(name = "AREA")
    private String area;

    /**
     * FTL_NAME holds a template file name as plain text; nothing here checks that the file exists.
     */
    @Column(name = "FTL_NAME")
    private String ftlName;

    @Column(name = "menu_type")
    private String menuType;

    @Column(name = "content_type")
    private String contentType;

    /**
     * EAGER fetching loads the linked template whenever a menu is loaded, so getTemplate stays
     * usable after the session closes; a null template_id leaves template null.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "template_id")
    private WpIndexTemplateEntity template;

    /**
     * CONTENT1 to CONTENT6 are six independent text columns; this class gives them no meaning and
     * does not link them to the transient info objects below.
     */
    @Column(name = "CONTENT1")
    private String content1;

    @Column(name = "CONTENT2")
    private String content2;

    @Column(name = "CONTENT3")
    private String content3;

    @Column(name = "CONTENT4")
    private String content4;

    @Column(name = "CONTENT5")
    private String content5;

    @Column(name = "CONTENT6")
    private String content6;

    /**
     * CIRCLE_ID and MORE_LINK are plain nullable strings with no relation mapped to another
     * entity.
     */
    @Column(name = "CIRCLE_ID")
    private String circleId;

    @Column(name = "MORE_LINK")
    private String moreLink;

    @Transient
    private WpMenuInfoEntity menuInfo1;
    @Transient
    private WpMenuInfoEntity menuInfo2;
    @Transient
    private WpMenuInfoEntity menuInfo3;
    @Transient
    private WpMenuInfoEntity menuInfo4;
    @Transient
    private WpMenuInfoEntity menuInfo5;
    @Transient
    private WpMenuInfoEntity menuInfo6;

    /**
     * contentInfo1 to contentInfo6 follow the same rule as the menuInfo slots, holding objects
     * only for the life of this instance.
     */
    @Transient
    private WpContentInfoEntity contentInfo1;
    @Transient
    private WpContentInfoEntity contentInfo2;
    @Transient
    private WpContentInfoEntity contentInfo3;
    @Transient
    private WpContentInfoEntity contentInfo4;
    @Transient
    private WpContentInfoEntity contentInfo5;
    @Transient
    private WpContentInfoEntity contentInfo6;
    /**
     * Setting operation changes nothing in WP_INDEX_MENU, since it is never persisted.
     */
    @Transient
    private String operation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEcode() {
        return ecode;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFtlName() {
        return ftlName;
    }

    public void setFtlName(String ftlName) {
        this.ftlName = ftlName;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the template loaded with the menu; because the association is eager it is already
     * initialised rather than a lazy proxy.
     */
    public WpIndexTemplateEntity getTemplate() {
        return template;
    }

    public void setTemplate(WpIndexTemplateEntity template) {
        this.template = template;
    }

    public String getContent5() {
        return content5;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public String getContent6() {
        return content6;
    }

    public void setContent6(String content6) {
        this.content6 = content6;
    }

    /**
     * The contentInfo accessors only hold what a caller stored; Hibernate never fills them.
     */
    public WpContentInfoEntity getContentInfo5() {
        return contentInfo5;
    }

    public void setContentInfo5(WpContentInfoEntity contentInfo5) {
        this.contentInfo5 = contentInfo5;
    }

    public WpContentInfoEntity getContentInfo6() {
        return contentInfo6;
    }

    public void setContentInfo6(WpContentInfoEntity contentInfo6) {
        this.contentInfo6 = contentInfo6;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent4() {
        return content4;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public WpContentInfoEntity getContentInfo1() {
        return contentInfo1;
    }

    public void setContentInfo1(WpContentInfoEntity contentInfo1) {
        this.contentInfo1 = contentInfo1;
    }

    public WpContentInfoEntity getContentInfo2() {
        return contentInfo2;
    }

    public void setContentInfo2(WpContentInfoEntity contentInfo2) {
        this.contentInfo2 = contentInfo2;
    }

    public WpContentInfoEntity getContentInfo3() {
        return contentInfo3;
    }

    public void setContentInfo3(WpContentInfoEntity contentInfo3) {
        this.contentInfo3 = contentInfo3;
    }

    public WpContentInfoEntity getContentInfo4() {
        return contentInfo4;
    }

    public void setContentInfo4(WpContentInfoEntity contentInfo4) {
        this.contentInfo4 = contentInfo4;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Returns whatever was last set on this instance, or null on an entity just fetched from the
     * database.
     */
    public WpMenuInfoEntity getMenuInfo1() {
        return menuInfo1;
    }

    public void setMenuInfo1(WpMenuInfoEntity menuInfo1) {
        this.menuInfo1 = menuInfo1;
    }

    public WpMenuInfoEntity getMenuInfo2() {
        return menuInfo2;
    }

    public void setMenuInfo2(WpMenuInfoEntity menuInfo2) {
        this.menuInfo2 = menuInfo2;
    }

    public WpMenuInfoEntity getMenuInfo3() {
        return menuInfo3;
    }

    public void setMenuInfo3(WpMenuInfoEntity menuInfo3) {
        this.menuInfo3 = menuInfo3;
    }

    public WpMenuInfoEntity getMenuInfo4() {
        return menuInfo4;
    }

    public void setMenuInfo4(WpMenuInfoEntity menuInfo4) {
        this.menuInfo4 = menuInfo4;
    }

    public WpMenuInfoEntity getMenuInfo5() {
        return menuInfo5;
    }

    public void setMenuInfo5(WpMenuInfoEntity menuInfo5) {
        this.menuInfo5 = menuInfo5;
    }

    public WpMenuInfoEntity getMenuInfo6() {
        return menuInfo6;
    }

    public void setMenuInfo6(WpMenuInfoEntity menuInfo6) {
        this.menuInfo6 = menuInfo6;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * Stored as plain text; nothing here checks the link's format.
     */
    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }
}
