/*
 * Holds image references for a product. Three sizes share ImageInfo (url and type), gallery
 * entries also carry a name, and the support image has only a url.
 */
package com.samsung.ecomm.api.krypton.model;

import java.util.List;

public class KryptonProductDetailsImages {

	public ImageInfo mediumImage;
	public ImageInfo smallImage;
	public ImageInfo largeImage;
	public List<Gallery> gallery;
	public SupportImage supportImage;

	public class Gallery {
		public String url;
		public String type;
		public String name;
	}

	public class ImageInfo {
		public String url;
		public String type;
	}

	public class SupportImage {
		public String url;
	}
}
