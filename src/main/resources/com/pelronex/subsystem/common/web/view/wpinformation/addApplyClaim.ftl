<#ftl output_format="HTML">
<#-- 认领申请：type=4；提交到 addApplyClaim（title=商家名称，content=联系方式） -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>认领申请</title>
</head>
<body>
<h3>认领申请</h3>
<form method="post" action="${rc.contextPath}/common/wpinformation/addApplyClaim">
<input type="hidden" name="type" value="${type!}">
<p>商家名称 <input name="title" size="40"></p>
<p>联系方式 <input name="content" size="40"></p>
<p><button type="submit">提交</button></p>
</form>
</body>
</html>
