<#ftl output_format="HTML">
<#-- 信息编辑：optInformation（WpInformationEntity）；提交到 saveInformation -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>信息编辑</title>
</head>
<body>
<h3><#if (optInformation.id!"") != "">编辑信息<#else>新增信息</#if></h3>
<form method="post" action="${rc.contextPath}/common/wpinformation/saveInformation">
<input type="hidden" name="id" value="${optInformation.id!}">
<p>类型 <select name="type">
<#list [["1", "商家投诉"], ["2", "申请商圈"], ["3", "商家提现"], ["4", "认领申请"]] as t>
	<option value="${t[0]}"<#if (optInformation.type!"") == t[0]> selected</#if>>${t[1]}</option>
</#list>
</select></p>
<p>标题 <input name="title" size="40" value="${optInformation.title!}"></p>
<p>内容<br><textarea name="content" rows="6" cols="60">${optInformation.content!}</textarea></p>
<p>商家ID <input name="sellerId" value="${optInformation.sellerId!}"> ${optInformation.sellerName!}</p>
<p>会员ID <input name="customerId" value="${optInformation.customerId!}"></p>
<#if optInformation.createTime??>
<p>创建时间：${optInformation.createTime?string("yyyy-MM-dd HH:mm:ss")}</p>
</#if>
<p><button type="submit">保存</button></p>
</form>
</body>
</html>
