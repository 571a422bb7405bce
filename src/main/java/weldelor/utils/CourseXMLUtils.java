/*
 * Builds a list of Course objects from SAX parse events: each lesson element opens a Course, its
 * name, mp3 and lrc text fill the matching fields, and its end tag adds it to the list. The
 * courses element's first attribute is stored as the course name in GlobalValues. getCourseList is
 * meaningful only after parsing, since startDocument creates a fresh list.
 */
package weldelor.utils;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import weldelor.global.GlobalValues;

public class CourseXMLUtils extends DefaultHandler {
    private List<Course> courseList;
    private Course course;
    /**
     * Name of the element whose text is being read.
     */
    private String flag;
    
    public List<Course> getCourseList() {
        return courseList;
    }
    
    @Override
    public void startDocument() throws SAXException {
        courseList = new ArrayList<Course>();
    }
    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if("lesson".equals(localName)) {
            course=new Course();
        } else if ("courses".equals(localName)) {
            // Takes the attribute at position 0, not by name.
            GlobalValues.setCourseNameFromAttribute(attributes.getValue(0));
        }
        flag = localName;
    }
    
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if("lesson".equals(localName) && this.course != null) {
            courseList.add(course);
            course=null;
        }
        // Clearing this keeps the whitespace between a closing child and the next tag out of the
        // fields.
        flag = null;
    }
    
    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Text is kept only inside an open lesson; name, mp3 and lrc outside one are ignored.
        // The parser may deliver one element's text in several chunks, so each is appended.
        if (this.course != null) {
            String str = new String(ch, start, length);
            if ("name".equals(flag)) {
                course.setName(course.getName() == null ? str : course.getName() + str);
            } else  if ("mp3".equals(flag)) {
                course.setMp3(course.getMp3() == null ? str : course.getMp3() + str);
            } else if ("lrc".equals(flag)) {
                course.setLrc(course.getLrc() == null ? str : course.getLrc() + str);
            }
        }
    }
    
}
