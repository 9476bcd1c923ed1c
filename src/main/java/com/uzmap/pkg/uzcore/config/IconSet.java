package com.uzmap.pkg.uzcore.config;

import android.graphics.drawable.Drawable;

import com.uzmap.pkg.common.graphics.DrawableFactory;
import com.uzmap.pkg.common.util.StringUtil;
import com.uzmap.pkg.uzcore.PathUtil;
import com.uzmap.pkg.uzcore.external.Platform;

final class IconSet {
	private Drawable activeIcon;
	private Drawable defaultIcon;
	private String basePath;
	private String activeIconPath;
	private String defaultIconPath;
	private String disabledIconPath;

	private Drawable loadIcon(String iconPath, boolean isActive) {
		if (StringUtil.isEmpty(iconPath)) {
			return DrawableFactory.createDefault(isActive);
		} else {
			if (StringUtil.isInlineValue(iconPath)) {
				return DrawableFactory.createInline(iconPath, isActive);
			} else {
				return DrawableFactory.createFromPath(PathUtil.resolve(basePath, iconPath));
			}
		}
	}

	Drawable getActiveIcon() {
		if (activeIcon != null) {
			return activeIcon;
		} else {
			activeIcon = loadIcon(activeIconPath, true);
			if (activeIcon == null && Platform.sdkVersion >= 24) {
				activeIcon = DrawableFactory.createDefault(true);
			}
			
			return activeIcon;
		}
	}

	void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	Drawable getDefaultIcon() {
		if (defaultIcon != null) {
			return defaultIcon;
		} else {
			if (StringUtil.isEmpty(defaultIconPath)) {
				if (Platform.sdkVersion >= 24) {
					return DrawableFactory.createDefault(false);
				} else {
					return null;
				}
			}

			defaultIcon = loadIcon(defaultIconPath, false);
			if (defaultIcon == null && Platform.sdkVersion >= 24) {
				defaultIcon = DrawableFactory.createDefault(false);
			}

			return defaultIcon;
		}
	}

	void setActiveIconPath(String pressedImg) {
		this.activeIconPath = pressedImg;
	}

	Drawable getDisabledIcon() {
		Drawable di = null;
		if (!StringUtil.isEmpty(disabledIconPath)) {
			di = loadIcon(disabledIconPath, false);
			if (di == null) {
				if (Platform.sdkVersion >= 24) {
					di = DrawableFactory.createDefault(false);
				}
			}
		} else {
			if (Platform.sdkVersion >= 24) {
				di = DrawableFactory.createDefault(false);
			}
		}

		return di;
	}

	void setDefaultIconPath(String defaultIconPath) {
		this.defaultIconPath = defaultIconPath;
	}

	void setDisabledIconPath(String disabledIconPath) {
		this.disabledIconPath = disabledIconPath;
	}
}
