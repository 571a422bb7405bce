package weldelor.utils;

import java.io.File;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class CourseSerializeUtils {

	/**
	 * Parses course.xml into its lessons. The parser is namespace-aware because CourseXMLUtils
	 * matches tags on localName.
	 */
	public static List<Course> serializeCourseXML(File courseFile) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		SAXParser parser = factory.newSAXParser();
		CourseXMLUtils courseXMLUtils = new CourseXMLUtils();
		parser.parse(courseFile, courseXMLUtils);
		return courseXMLUtils.getCourseList();
	}
}
