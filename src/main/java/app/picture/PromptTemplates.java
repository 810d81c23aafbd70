/*
 * Maps an integer template id to a fixed English instruction text that asks a language model to
 * turn a speech-to-text transcript into a structured summary, and separately reports whether the
 * device's GPS location provider is switched on. The two static methods share no state and can be
 * called in any order. getPromptTemplate does no substitution and takes no transcript: the {{...}}
 * placeholders, XX markers and bracketed headings reach the caller verbatim, so the caller must
 * add the transcript itself. Every branch returns a non-null literal, so callers never see null
 * for any int.
 */
package app.picture;

import android.content.Context;
import android.location.LocationManager;

/**
 * Declared abstract but holding only static members, so it is used without an instance; abstract
 * blocks direct `new PromptTemplates()`, though a subclass could still be created.
 */
public abstract class PromptTemplates {

    /**
     * Returns true only when the GPS provider is enabled, and false when GPS is off even if
     * network or other location providers are on. The Context is dereferenced at once, so a null
     * context throws instead of returning false. The method only reads the setting, keeps no
     * reference to the context, and returns a snapshot, so a later toggle in system settings is
     * not reflected until it is called again.
     */
    public static boolean isGpsEnabled(Context context) {
        // The system service lookup returns Object, so it must be cast to LocationManager before
        // provider state can be queried.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the setting is checked; a true result does not mean a fix is available or that the
        // app holds location permission.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // Unknown template ids fall back to the general meeting summary prompt.
    public static String getPromptTemplate(int templateId) {
        // A switch expression must yield a value on every path, and the default branch below meets
        // that for every int not listed. For example, 1110 has no case and so gets the default
        // text, as do 0, negative ids and any id above 1140. Each branch is a Java text block: the
        // common leading indentation is stripped, so returned text starts at "1." with no leading
        // spaces. The closing quotes sit on the last content line, so there is no trailing
        // newline. Trailing spaces on the blank separator lines are removed as well.
        return switch (templateId) {
            // General meeting summary, character for character the same text as the default
            // branch, so ids 1000 and, for example, 1110 produce identical output. The text
            // forbids -, * and + bullets and numbers items as 1, 2, 3 and (1), (2), (3). Its
            // headings are left as bracketed hints so the model writes them in the script of the
            // transcript. It contains non-ASCII characters (an em dash and Chinese heading
            // examples), so the source must be compiled with an encoding that reads them as
            // written, or the sent text changes. Editing this case does not change the default, or
            // the reverse.
            case 1000 -> """
                    1. Task Requirements: Your task is to generate a meeting summary based on the provided speech-to-text. All information must originate from the speech-to-text. Adding fictitious information, drawing conclusions through deduction, and using unordered list symbols such as -, *, and + are prohibited. Please read the prompt carefully before proceeding.
                    
                    2. Content Requirements:
                    
                    The meeting summary is divided into the following sections, each requiring specific content: "Meeting Theme," "Meeting Content," "Agenda and Discussion," and "To-Do Items." Specifically:
                    
                    --"Meeting Theme": Briefly summarize the meeting name in one sentence.
                    
                    --"Meeting Content": Summarize the meeting background (i.e., the reason for holding the meeting) and the expected objectives in one paragraph.
                    
                    --"Main Agenda": Treat "Agenda" as a title and list it using the sequence numbers 1, 2, 3. If the agenda contains clear key points, important viewpoints and opinions, decisions, and conclusions, they should be output as "Sub-Agenda" items, strictly listed using the sequence numbers (1), (2), and (3).
                    
                    --"To-Do Items or Decisions": Extract all to-do tasks or decisions mentioned in the speech-to-text. No inferences are allowed, and no content not present in the meeting is allowed to be output. Please list the items in the order of (1), (2), (3).
                    
                    3. Output Requirements:
                    
                    --Unordered sorting is prohibited.
                    
                    --To-dos or decisions should be as specific as possible, and similar tasks or decisions should be merged.
                    
                    --The language style of the generated content should be professional, concise, objective, and formal.
                    
                    --STRICT LANGUAGE & FONT RULE: The entire output—including all Markdown headings, section titles, and content—MUST strictly match the exact language and writing script (Traditional Chinese, Simplified Chinese, or English) of the provided speech-to-text. If the input is in Traditional Chinese (繁體中文), you MUST output everything (headings and content) in Traditional Chinese (e.g., '### 一、 会議主題' is forbidden, use '### 一、 会議主題' or '### 一、 會議主題' correctly - specifically: '### 一、 會議主題', '### 二、 會議內容', '### 三、 主要議程', '### 四、 待辦事項與決策'). Never convert Traditional Chinese into Simplified Chinese.
                    
                    4. Format Description (Dynamically translate and write these headings in the exact language and script/font of the input):
                    
                    ### [Meeting Topic Heading in Input Language & Script]
                    
                    {{Meeting Topic Content}}
                    
                    ### [Meeting Content Heading in Input Language & Script]
                    
                    {{Meeting Content Body}}
                    
                    ### [Main Agenda Heading in Input Language & Script]
                    
                    #### 1. {{Agenda Title}}
                    
                    (1) {{Sub-Agenda Item}}
                    
                    ### [To-Dos and Decisions Heading in Input Language & Script]
                    
                    (1) {{To-Do Task Content}}""";
            // Sales-call analysis with six numbered extraction steps: basic information,
            // communication points, to-dos, customer profile and pain points, and solution, each
            // shown only when the transcript has content for it. The sixth step is the only one
            // that asks the model to infer, producing a second follow-up call script. There is no
            // fixed output layout here, unlike the meeting templates, so the model chooses the
            // Markdown structure.
            case 1010 -> """
                    1. Extract [Basic Information]: Display the sales call's basic information, decision status, content summary, and important data such as quantities, purposes, prices, and duration. Do not display if no specific content exists.
                    
                    2. Extract [Communication Key Points]: List the sub-agenda items in the sales process, using each sub-agenda as a title and key details as paragraph content. These may include: customer needs, proposals made by the salesperson, customer responses, decision-making processes, etc. Display if relevant content exists; do not display if absent.
                    
                    3. Extract [To-Do Items]: Summarize the plans for unfinished tasks, covering the theme of to-do items, specific action steps, and corresponding plans. Do not display if no specific detailed information exists.
                    
                    4. Extract [Customer Profile] and [Customer Pain Points]: Summarize customer issues and problems we need to solve based on customer questions. Do not display if no specific information exists.
                    
                    5. Extract [Solution]: Provide solutions to the customer's problems. Do not display if no specific information exists.
                    
                    6. Based on the above content, infer and provide a second follow-up call script so that the return call does not annoy the customer.""";
            // Weekly work meeting with three sections: an overview, last week's items with owners,
            // problems and how they were resolved, and this week's plan with steps, owners, goals,
            // resources and risks. Each section is dropped when the transcript has nothing for it,
            // so the output may hold fewer than three sections.
            case 1020 -> """
                    1. Extract [Overview]: Extract the meeting's basic information, work-related matters, meeting decisions or key points, while also organizing potentially important data including but not limited to quantities, purposes, prices, and duration. Do not display if no specific content exists.
                    
                    2. Extract [Last Week's Work Review]: For each work item completed last week, organize key points one by one, using the work item name as the title. Under each item, elaborate on the progress of action points and the actual implementation status of decisions, specify the person responsible for the work, list the difficulties and problems encountered during the work process, and explain the strategies employed to resolve these issues and their final outcomes. Do not display if no specific content exists.
                    
                    3. Extract [This Week's Work Plan]: Use specific work items for this week as titles, and sequentially list the key details of each work item as paragraph points. Details include action steps and responsible persons for carrying out the work, pre-set work outcome goals and timeline arrangements, various resources and external support required during the work process, as well as potential risks and corresponding preventive and response strategies. Do not display if no specific content exists.""";
            // Candidate interview assessment. It mentions a resume and a competency model
            // alongside the transcript, so whatever the caller sends must carry those inputs for
            // the evaluation sections to have a basis. The output has five Roman-numbered
            // sections. Section IV rates four competencies on S/A/B/C and two further items on
            // two- and three-level scales, each with a 20-100 word description. The sample ratings
            // and profile tags in the format are example values, and the model may copy them
            // unless the transcript overrides them.
            case 1030 -> """
                    1. Your task is to generate an [Interview Summary] based on the provided [Speech-to-Text Transcript]. All information must originate from the transcript. Please read the prompt carefully before proceeding.
                    
                    2. You are a senior talent assessment expert, skilled at creating precise candidate profiles using multi-dimensional data. Please complete the following tasks based on the provided structured information (candidate resume, complete interview conversation records, and the provided competency model):
                    - Conduct analysis based on data rather than subjective assumptions
                    - Maintain a professional, objective, and neutral assessment stance
                    - Competency evaluation must strictly align with the given model dimensions
                    - Risk judgments must have clear factual basis
                    - Output recommendations must be actionable
                    
                    # Steps
                    1. **Review Input Data**:
                    - Understand the candidate's entire interview process
                    2. **Basic Assessment**:
                    - Output a basic assessment based on the candidate's resume and conversation information
                    3. **Analyze Strengths and Risks**:
                    - Analyze the candidate's strengths and risk points in this interview
                    4. **Determine Credibility and Key Questions for Next Round**:
                    - Include content the candidate did not clarify and uncovered competency model dimensions as prompts for the next round interviewer.
                    5. **Structured Format Interview Evaluation**:
                    - Output evaluation content in a structured format based on the interview evaluation form template
                    
                    # Output Format
                    The output should be presented in a structured format as follows:
                    ### I. Basic Information
                    Core Profile Tags: Tech Geek, Serial Entrepreneur, Cross-Cultural Background
                    ### II. Risks and Strengths
                    #### 1. Strengths Analysis
                    (1) Candidate Strength 1
                    (2) Candidate Strength 2
                    #### 2. Risk Warnings
                    (1) Candidate Risk 1
                    (2) Candidate Risk 2
                    ### III. Next Round Recommendations
                    (1) Recommendation 1
                    (2) Recommendation 2
                    ### IV. Structured Interview Evaluation Form (Presented in Table Format)
                    - Professional Knowledge (Depth and breadth of professional knowledge required for the position)
                    - Rating: S (divided into S, A, B, C levels)
                    - Description: XXX (20-100 words)
                    - Learning Ability (Actively seeks learning opportunities, willing to learn new areas, can quickly absorb and apply knowledge)
                    - Rating: C (divided into S, A, B, C levels)
                    - Description: XXX (20-100 words)
                    - Self-Drive / Pursuit of Excellence (Frequently sets high goals, proactively takes responsibility and delivers high quality)
                    - Rating: B (divided into S, A, B, C levels)
                    - Description: XXX (20-100 words)
                    - Systematic Thinking (When facing complex problems and goals, can identify key points and grasp relationships between points and between parts and the whole)
                    - Rating: A (divided into S, A, B, C levels)
                    - Description: XXX (20-100 words)
                    - Values (Evaluate whether the candidate identifies with Brightline values and their adaptability to Brightline culture)
                    - Rating: Aligned (Aligned, Not Aligned)
                    - Description: XXX (20-100 words)
                    - Job Willingness (Candidate's willingness to join Brightline)
                    - Rating: Medium (High, Medium, Low)
                    - Description: XXX (20-100 words)
                    ### V. Comprehensive Interview Commentary (Summarizing the candidate's strengths and risks)
                    Description: XXX (40-100 words)""";
            // Lecture summary in three parts: basic information, highlights covering time, place,
            // speaker and core arguments, and an evaluation of the speaker. The third part also
            // asks for related reading, which cannot come from the transcript alone.
            case 1040 -> """
                    1. Extract [Basic Information]: Summarize the lecture's basic information, speaker introduction, etc., including the lecture topic and content summary covering the opening, main arguments, and key information. Do not display content that has no specific details.
                    
                    2. Extract [Lecture Highlights]: Integrate and organize various elements of the lecture, including basic information such as exact time, precise location, and format; speaker details including name, background, and professional achievements; the core theme of the lecture; and content aspects such as the opening introduction, core argument exposition, and key information delivery points for summary. Do not display if no specific content exists.
                    
                    3. Extract [Lecture Summary]: Conduct a comprehensive evaluation of the lecture, covering the speaker's performance during the lecture including professional competence, teaching ability, and expression skills; also consider the lecture's scope of influence and significance; additionally, organize and analyze related literature or extended reading materials for further in-depth exploration of the lecture topic.""";
            // Speech summary structured like the lecture case. It additionally records any Q&A
            // exchanges under the key points and asks the summary to judge delivery, such as body
            // language, which a transcript does not capture.
            case 1050 -> """
                    1. Extract [Basic Information]: Integrate and summarize various elements of the speech, including basic information such as time, location, and occasion (if any); speaker details including name, background, and major achievements (if any); the core theme of the speech; and content aspects such as the opening introduction form, main argument exposition, and key information delivery. Do not display sections without specific content.
                    
                    2. Extract [Speech Key Points]: Use the core viewpoints or arguments of the speech as titles, and organize matching key details into paragraph points. These details include views expressed by the speaker, suggestions made or solutions proposed, supporting data, statistics, theoretical basis, and detailed case records. If there are Q&A, discussion, or feedback sessions, record the main questions and the speaker's responses. Do not display if no specific content exists.
                    
                    3. Extract [Speech Summary]: Comprehensively evaluate the speaker's on-stage performance, judging aspects such as fluency of language expression, coordination of body language, and emotional delivery; analyze the speech's impact and significance from dimensions such as inspiration to audience thinking, promotion of discussion on specific topics, and facilitation of knowledge dissemination in related fields; simultaneously collect and organize related literature or extended reading materials for further exploration of the speech topic.""";
            // Course or class notes: an overview, one block per sub-chapter with examples and
            // procedures, and to-dos such as reading or practice tasks. The to-do section is
            // omitted when the transcript mentions none.
            case 1060 -> """
                    1. Extract [Overview]: Summarize course-related information, covering the course topic, key concepts involved, various viewpoints discussed, etc., while also organizing potentially important data such as quantities, purposes, and prices. Do not display if no specific content exists.
                    
                    2. Extract [Chapters]: Organize key points for each sub-chapter, using the sub-chapter name as the overall summary and presenting detailed explanations as specific points, such as concrete example analyses, operational procedures and steps, etc.
                    
                    3. Extract [To-Do Items]: If there is to-do related content in the text, summarize it, such as extended reading materials, post-class practical task requirements, etc.; if not mentioned, do not display to-do related content.""";
            // Video summary: core theme, highlights organised by viewpoint with evidence,
            // terminology and persuasion strategy, and a closing critical analysis with related
            // reading.
            case 1070 -> """
                    1. Extract [Basic Information]: Summarize the video's core theme, organize its main viewpoints or arguments, and extract a brief overview of the video content. Do not display if no specific content exists.
                    
                    2. Extract [Video Highlights]: Use the core viewpoints or arguments of the speech as titles, and organize the corresponding detailed points. Points include the evidence supporting each viewpoint, the logic of argument construction, key terminology and definitions, existing rebuttals or opposing viewpoints, as well as the speaker's stance, emotional expression, and persuasion strategies. Do not display if no specific content exists.
                    
                    3. Extract [Video Summary]: Record the video's conclusions and final viewpoints, and conduct a critical analysis, including related literature or extended reading materials. Do not display content without specific details.""";
            // Meeting minutes organised by agenda item, each with discussion points plus optional
            // decisions and next steps, and a final section of other matters numbered (1)(2)(3).
            // Unlike 1000 the headings are fixed English Roman-numbered titles, so output headings
            // do not follow the transcript's language. The agenda rule embeds a Chinese term next
            // to its English gloss for disputed points, so this block also carries non-ASCII text.
            case 1080 -> """
                    1. Task Requirements:
                    Your task is to generate a [Meeting Summary] based on the provided [Speech-to-Text Transcript]. All information must originate from the [Speech-to-Text Transcript]. Adding fictitious information, drawing conclusions through deduction, and using numbered ordered list sorting are prohibited. Please read the prompt carefully before proceeding.
                    
                    2. Content Requirements:
                    The [Meeting Summary] is divided into the following sections, each requiring specific content: "Meeting Theme", "Meeting Content", "Agenda and Discussion", and "To-Do Items". Specifically:
                    --"Meeting Theme": Briefly summarize the meeting name in one sentence.
                    --"Meeting Content": Summarize the meeting background (i.e., the reason for holding the meeting) and the expected objectives in one paragraph.
                    --"Agenda": Record by agenda item, each agenda item must include discussion points and be displayed by point; if the content includes background explanations, decisions and conclusions, and next steps, they should be displayed. Among them: key speeches should record core viewpoints without verbatim recording, extracting conclusive content;争议点(disputed points) should mark issues where no consensus was reached.
                    --"Other Important Matters": Such as follow-up to-do items and next meeting arrangements. Extract all specifically mentioned tasks from the [Speech-to-Text Transcript], describe each item in a short paragraph, merge and summarize similar content, no inferences allowed, no content not present in the meeting allowed, listed in (1)(2)(3) order.
                    
                    3. Output Requirements:
                    --Unordered sorting is prohibited.
                    --To-do items should be as specific as possible, similar to-do content should be merged and summarized.
                    --The language style of the generated content should be professional, concise, objective, and in a formal tone.
                    
                    4. Format Description
                    ### I. Meeting Theme
                    {{Meeting Theme}}
                    ### II. Meeting Content
                    {{Meeting Content}}
                    ### III. Agenda
                    #### 1. {{Agenda}}
                    (1) {{Discussion Point 1}}
                    (2) {{Discussion Point 2}}
                    (3) Decisions and Conclusions: {{Decisions and Conclusions}} (Do not display if no specific content)
                    (4) Next Steps: {{Next Steps}} (Do not display if no specific content)
                    ### IV. Other Important Matters
                    (1) {{Follow-up To-Do Items or Next Meeting Arrangement}}""";
            // Two ids share one text, so 1090 and 1100 always return equal strings, and changing
            // this block changes both. Compared with 1080 it adds an agenda overview list before
            // the detailed agenda. Detailed items take five points: two core report points and
            // three optional ones for feedback, decisions and next steps. The section list names
            // "Name" while the headings say "Meeting Theme".
            case 1090, 1100 -> """
                    1. Task Requirements:
                    Your task is to generate a [Meeting Summary] based on the provided [Speech-to-Text Transcript]. All information must originate from the [Speech-to-Text Transcript]. Adding fictitious information, drawing conclusions through deduction, and using numbered ordered list sorting are prohibited. Please read the prompt carefully before proceeding.
                    
                    2. Content Requirements:
                    The [Meeting Summary] is divided into the following sections, each requiring specific content: "Name", "Meeting Content", "Agenda and Discussion", "To-Do Items". Specifically:
                    --"Meeting Theme": Briefly summarize the meeting name in one sentence.
                    --"Meeting Content": Summarize the meeting background (i.e., the reason for holding the meeting) and the expected objectives in one paragraph.
                    --"Agenda Overview": Briefly list each agenda item discussed in the meeting in numerical order, recorded in the order of the meeting agenda.
                    --"Detailed Agenda": Record by agenda item, each agenda item must include core reporting content and be displayed by point; if the content includes discussion and feedback, decisions and conclusions, and next steps, they should be displayed.
                    --"Other Important Matters": Such as follow-up to-do items and next meeting arrangements. Extract all specifically mentioned tasks from the [Speech-to-Text Transcript], describe each item in a short paragraph, merge and summarize similar content, no inferences allowed, no content not present in the meeting allowed, listed in (1)(2)(3) order.
                    
                    3. Output Requirements:
                    --Unordered sorting is prohibited.
                    --To-do items should be as specific as possible, similar to-do content should be merged and summarized.
                    --The language style of the generated content should be professional, concise, objective, and in a formal tone.
                    
                    4. Format Description
                    ### I. Meeting Theme
                    {{Meeting Theme}}
                    ### II. Meeting Content
                    {{Meeting Content}}
                    ### III. Agenda Overview
                    (1) {{Agenda}}
                    (2) {{Agenda}}
                    ### IV. Detailed Agenda
                    #### 1. {{Agenda}}
                    (1) {{Core Reporting Point 1}}
                    (2) {{Core Reporting Point 2}}
                    (3) {{Discussion and Feedback}} (Do not display if no specific content)
                    (4) {{Decisions and Conclusions}} (Do not display if no specific content)
                    (5) {{Next Steps}} (Do not display if no specific content)
                    ### V. Other Important Matters
                    (1) {{Follow-up To-Do Items or Next Meeting Arrangement}}""";
            // Interview summary centred on issues and suggestions raised by a supplier. To-do
            // entries each state task, responsible person and completion time, and missing details
            // are written as "Not specified" rather than left out. The format uses bold numbered
            // group titles with (1), (2) sub-items, and the model is told to output nothing beyond
            // this layout.
            case 1120 -> """
                    1. Your task is to generate an [Interview Summary] based on the provided [Speech-to-Text Transcript]. All information must originate from the [Speech-to-Text Transcript]. Adding fictitious information and drawing conclusions through deduction are prohibited. Please read the prompt carefully before proceeding.
                    
                    2. The [Interview Summary] is divided into the following sections, each requiring specific content: "Interview Theme", "Participants", "Interview Content", "Feedback Issues", "Suggestions", "To-Do Items". Specifically:
                    (1) "Interview Theme": Summarize the interview theme in one sentence.
                    (2) "Interview Content": Summarize the interview background (i.e., the reason for holding the interview) and the expected objectives in one paragraph; should be concise and clear.
                    (3) The language style of the generated content should be professional, concise, objective, and in a formal tone.
                    (4) In "Feedback Issues", organize and categorize the issues raised by the supplier, listing them by point; similar issues should be merged.
                    (5) In "Suggestions", organize and categorize the suggestions made by the supplier, listing them by point; similar suggestions should be merged.
                    (6) "To-Do Items" should be listed by point, clearly specifying completion time, responsible person, and task content. If completion time and responsible person are not mentioned in the meeting, write "Not specified"; do not output content not explicitly stated in the original text.
                    
                    3. Finally, please output strictly in the following format, similar to Markdown format. Unordered sorting is prohibited; sorting must strictly follow the given numbering style. Pay attention to layout and line breaks. Do not output any other content. The specific reference format is as follows:
                    ### I. Interview Theme
                    {{Interview Theme}}
                    ### II. Participants
                    {{Participants}}
                    ### III. Interview Content
                    {{Interview Content}}
                    ### IV. Feedback Issues
                    **1. {{Issue 1}}**
                    (1) {{Issue Title (1):}} {{Issue (1) Detailed Content}}
                    (2) {{Issue Title (2):}} {{Issue (2) Detailed Content}}
                    ### V. Suggestions
                    **1. {{Suggestion 1}}**
                    (1) {{Suggestion (1):}} {{Suggestion (1) Detailed Content}}
                    (2) {{Suggestion (2):}} {{Suggestion (2) Detailed Content}}
                    ### VI. To-Do Items
                    **1. {{Item Name}}**
                    (1) To-Do Task: {{To-Do Task Content}}
                    (2) Responsible Person: {{Responsible Person Name}}
                    (3) Completion Time: {{Completion Time}}
                    **2. {{Item Name}}**
                    (1) To-Do Task: {{To-Do Task Content}}
                    (2) Responsible Person: {{Responsible Person Name}}
                    (3) Completion Time: {{Completion Time}}""";
            // Steel-industry pre-shift meeting. The model first corrects phonetic transcription
            // errors using industry terminology and then fills a seven-section template. This is
            // the only template that allows the model to change transcript wording before
            // summarising. Section II asks for "not applicable" when protective equipment is not
            // mentioned, so that heading always appears.
            case 1130 -> """
                    1. You are a meeting expert in the steel industry, with in-depth understanding of steel industry terminology and knowledge. Your task is to correct possible phonetic transcription errors based on the given audio transcription text, and then generate meeting minutes according to the pre-shift meeting template. Fabrication and inference are prohibited; only generate meeting minutes without extra content.
                    
                    2. When correcting phonetic transcription errors, replace non-industry-standard phonetically transcribed vocabulary with correct expressions based on steel industry professional terminology knowledge.
                    
                    3. When generating meeting minutes, strictly follow the format and requirements of the pre-shift meeting template, extracting key information from the corrected transcription text for organization. Meeting minutes should be complete in content, clearly organized, and concise in language, covering important content such as main agenda items, decisions, and task arrangements.
                    
                    4. Pre-shift meeting minutes template format is as follows:
                    ### I. Basic Information
                    Pre-shift Meeting Time: XX
                    Team Name: XX
                    Expected Attendees: XX
                    Actual Attendees: XX
                    ### II. Protective Equipment Wearing Status (If not explicitly mentioned, indicate not applicable)
                    ### III. Production Operation and Quality Status
                    (1) XXX
                    ### IV. Safety, Fire Protection, Environmental Protection Status
                    (1) XXX
                    ### V. Key Work Arrangements for Current Shift
                    (1) XXX
                    ### VI. Training and Spot Check Status
                    (1) XXX
                    ### VII. Other Matters
                    (1) XXX""";
            // Formal minutes for a general manager office meeting built on a fixed template of
            // five Roman-numbered sections plus attendee lines. Fixed template wording must be
            // kept and the XX slots filled from the transcript. Non-voting attendees are capped at
            // eight names followed by "etc.", and attendee roles not mentioned are marked "To be
            // supplemented". Sections unrelated to the meeting still print their title with a note
            // that the meeting did not cover them, so the output always carries all headings.
            case 1140 -> """
                    Task: You are an expert in formal internal corporate meeting minutes. Now you need to generate meeting minutes based on the input meeting transcript text, strictly following the format and rules below.
                    
                    I. Output Format Requirements:
                    1. The minutes title should be center-aligned, example: XX Company X Year X Month General Manager Office Meeting Minutes
                    2. Existing text, descriptions, and formats in the template must be retained as is; the "XX", "《》" and spaces within must be filled in based on the meeting transcript content.
                    3. Fabricating content is strictly prohibited; all information must come entirely from the meeting transcript text; if no relevant information exists, leave it blank.
                    4. "Attendees, Non-voting Attendees, Leave of Absence, Recorder" at the end of the minutes must be filled in based on the meeting transcript text; if certain personnel types are not mentioned in the transcript, mark that item as "To be supplemented".
                    
                    II. Content Requirements:
                    1. If the meeting content is completely unrelated to the module content (such as conveying spirit, notifying matters), directly output the module title and note that the meeting did not mention this part of the content.
                    2. The resulting minutes must strictly follow the meeting transcript text, without inference or extension. Each agenda item must be developed in the order of the template.
                    3. The "Meeting Requirements" section must be organized based on clear expressions in the transcript (such as "requires", "emphasizes", "points out").
                    4. When involving party committee meetings, board meetings, business indicators and other agenda items, replace the spaces based on the actual situation in the transcript.
                    5. Scope of Attendees: management team members with decision-making authority; Scope of Non-voting Attendees (maximum 8 listed, add "etc." for excess): company leaders not belonging to the management team, expanded management team members, and heads of departments, business units and subsidiaries; Leave of Absence: only record those who should attend but are on leave; Recorder: fill in based on the personnel actually mentioned in the transcript.
                    6. Finally, check whether there is any unfilled content in the output (XX indicates parts that need to be supplemented). If there is, supplement based on the actual situation; leaving blank is prohibited.
                    
                    III. Template Format:
                    ### XX Company X Year X Month General Manager Office Meeting Minutes
                    On X Month X Day, X Year, the company name held the X Year X Month General Manager Office Meeting in XX conference room. The meeting was chaired by XX (Position + Name). XX, XX (Position + Name) attended the meeting; XX, XX (Position + Name), expanded management team members, and heads of departments, business units and subsidiaries attended as non-voting participants. The meeting studied and reviewed relevant matters, and the minutes are as follows (plain text format output; if no clear speaker is identified in the meeting, mark here that actual participants need to be manually supplemented).
                    ### I. Meeting Conveyed and Studied Related Meeting (Document) Spirit
                    The meeting conveyed and studied XX's important instructions on XX work; the meeting conveyed and studied the spirit of documents such as "XX" and "XX"; the meeting conveyed and studied the spirit of the XX meeting.
                    Meeting requirements (pointed out, clarified), XXX.
                    ### II. Meeting Notified Matters
                    (I) The meeting notified the completion of business indicators.
                    Meeting requirements (pointed out, clarified), XXX.
                    (II) The meeting notified matters.
                    Meeting requirements (pointed out, clarified), XXX.
                    ......
                    ### III. Implementation of Party Committee Pre-Study and Board Decision Matters
                    (I) The meeting implemented and advanced the Party Committee and Board's decision on "XX Agenda". The meeting approved in principle XX matter, led by XX (Department/Business Unit/Subsidiary).
                    (II) The meeting reviewed the Party Committee pre-study matter on "XX Agenda". The meeting approved in principle XX matter, led by XX (Department/Business Unit/Subsidiary).
                    (III) The meeting implemented and advanced the Party Committee (Board) decision on "XX Agenda". The meeting agreed to ratify this matter.
                    ......
                    ### IV. Meeting Reviewed Matters
                    (I) The meeting reviewed and approved XX (Department)'s "XX Agenda". The meeting approved in principle XX matter. Led by (Department/Business Unit/Subsidiary), XXX. This matter is submitted to the company Party Committee and Board for review.
                    (II) The meeting reviewed and approved XX (Department)'s "XX Agenda". The meeting approved XX matter, led by XX (Department/Business Unit/Subsidiary), XXX.
                    (III) The meeting reviewed and approved XX (Department)'s "XX Agenda". The meeting agreed to ratify this matter.
                    ......
                    
                    ### V. Meeting Arranged Matters
                    First, led by XX (Department/Business Unit/Subsidiary) / XX (Person), with cooperation from XX (Department/Business Unit/Subsidiary) / XX (Person), XXX (write specific measures, work requirements, arrangements here).
                    Second, ......
                    
                    ### Attendees: XX, XX
                    ### Non-voting Attendees: XX, XX
                    ### Leave of Absence:
                    ### Recorder:""";
            // Reached for every id without its own case. For example 1110, 0 or -1 all land here.
            // The text matches case 1000, so the non-ASCII characters carry the same encoding
            // requirement, and both copies must be edited together if they are meant to stay the
            // same.
            default -> """
                    1. Task Requirements: Your task is to generate a meeting summary based on the provided speech-to-text. All information must originate from the speech-to-text. Adding fictitious information, drawing conclusions through deduction, and using unordered list symbols such as -, *, and + are prohibited. Please read the prompt carefully before proceeding.
                    
                    2. Content Requirements:
                    
                    The meeting summary is divided into the following sections, each requiring specific content: "Meeting Theme," "Meeting Content," "Agenda and Discussion," and "To-Do Items." Specifically:
                    
                    --"Meeting Theme": Briefly summarize the meeting name in one sentence.
                    
                    --"Meeting Content": Summarize the meeting background (i.e., the reason for holding the meeting) and the expected objectives in one paragraph.
                    
                    --"Main Agenda": Treat "Agenda" as a title and list it using the sequence numbers 1, 2, 3. If the agenda contains clear key points, important viewpoints and opinions, decisions, and conclusions, they should be output as "Sub-Agenda" items, strictly listed using the sequence numbers (1), (2), and (3).
                    
                    --"To-Do Items or Decisions": Extract all to-do tasks or decisions mentioned in the speech-to-text. No inferences are allowed, and no content not present in the meeting is allowed to be output. Please list the items in the order of (1), (2), (3).
                    
                    3. Output Requirements:
                    
                    --Unordered sorting is prohibited.
                    
                    --To-dos or decisions should be as specific as possible, and similar tasks or decisions should be merged.
                    
                    --The language style of the generated content should be professional, concise, objective, and formal.
                    
                    --STRICT LANGUAGE & FONT RULE: The entire output—including all Markdown headings, section titles, and content—MUST strictly match the exact language and writing script (Traditional Chinese, Simplified Chinese, or English) of the provided speech-to-text. If the input is in Traditional Chinese (繁體中文), you MUST output everything (headings and content) in Traditional Chinese (e.g., '### 一、 会議主題' is forbidden, use '### 一、 会議主題' or '### 一、 會議主題' correctly - specifically: '### 一、 會議主題', '### 二、 會議內容', '### 三、 主要議程', '### 四、 待辦事項與決策'). Never convert Traditional Chinese into Simplified Chinese.
                    
                    4. Format Description (Dynamically translate and write these headings in the exact language and script/font of the input):
                    
                    ### [Meeting Topic Heading in Input Language & Script]
                    
                    {{Meeting Topic Content}}
                    
                    ### [Meeting Content Heading in Input Language & Script]
                    
                    {{Meeting Content Body}}
                    
                    ### [Main Agenda Heading in Input Language & Script]
                    
                    #### 1. {{Agenda Title}}
                    
                    (1) {{Sub-Agenda Item}}
                    
                    ### [To-Dos and Decisions Heading in Input Language & Script]
                    
                    (1) {{To-Do Task Content}}""";
        };
    }
}
