/*
 * Deletes one named file from the points subfolder of the configured upload path. It refuses blank
 * names, an unset upload path and any name that resolves outside that subfolder, and it reports
 * every failure as false, logging the rejected, failed or erroring cases.
 */
package com.pelronex.subsystem.common.service;

import com.pelronex.subsystem.common.util.SysConstants;
import com.pelronex.subsystem.common.util.WpConstants;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 文件服务
 */
@Service
public class FileService {

	private static final Logger log = Logger.getLogger(FileService.class);

	/**
	 * 删除积分上传目录（upload.path/points/）下的文件
	 * @param fileName 文件名
	 * @return 是否已删除
	 */
	public boolean deletePointsFile(String fileName) {
		// Both checks return false at once, before any path is built.
		if (StringUtils.isBlank(fileName) || StringUtils.isBlank(SysConstants.UPLOAD_PATH)) {
			return false;
		}
		try {
			// Canonical forms resolve .. segments and symbolic links, so the prefix check below
			// compares real locations.
			File dir = new File(SysConstants.UPLOAD_PATH, WpConstants.UPLOAD_PATH_POINTS).getCanonicalFile();
			File file = new File(dir, fileName).getCanonicalFile();
			// 只允许删除积分上传目录内的文件
			if (!file.getPath().startsWith(dir.getPath() + File.separator)) {
				log.error("非法文件名:" + fileName);
				return false;
			}
			// Directories and missing files fall through to false without anything being deleted.
			if (file.isFile()) {
				boolean deleted = file.delete();
				if (!deleted) {
					log.error("删除文件失败:" + file.getPath());
				}
				return deleted;
			}
			return false;
		} catch (IOException e) {
			log.error("删除文件失败:" + fileName + "," + e.getMessage());
			return false;
		}
	}
}
