/*
 * Holds one blog post. Gson fills it by field name as an element of HomeContentModel.BlogPosts.
 */
package com.zalnodex.main.support.webservice.service.models;

import java.io.Serializable;

public class BlogPostModel implements Serializable {
    public int Id;
    public String Title;
    public String TitleAR;
    public String ImgUrlAR;
    public String Content;
    public String ContentAR;
}
